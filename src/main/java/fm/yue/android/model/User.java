/*
 * Gson-mapped user profile in which every field, birthday included, is a string. ProfileSaver
 * stores it as JSON.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("gender")
    public String gender;

    @SerializedName("location")
    public String location;

    @SerializedName("birthday")
    public String birthday;

}
