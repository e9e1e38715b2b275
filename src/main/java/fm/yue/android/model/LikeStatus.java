/*
 * Gson-mapped like state bound to the is_liked key.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class LikeStatus {

    @SerializedName("is_liked")
    public boolean liked;

}
