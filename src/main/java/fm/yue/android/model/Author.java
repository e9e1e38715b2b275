/*
 * Gson-mapped author with pen name, avatar and intro, each bound to a snake_case key.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class Author {

    @SerializedName("pen_name")
    public String penName;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("intro")
    public String intro;

}
