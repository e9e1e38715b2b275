/*
 * Gson-mapped response holding the auth token string.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class AuthToken {

    @SerializedName("token")
    public String token;

}
