/*
 * Gson-mapped verification code whose toString renders it as Code{value='...'}.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class VerifyCode {

    @SerializedName("code")
    public String code;

    @Override
    public String toString() {
        return "Code{" +
                "value='" + code + '\'' +
                '}';
    }
}
