/*
 * Error body returned by the server, parsed by Gson from status_code and message. httpStatus is
 * transient, so Gson skips it; ErrorConverter fills it from the HTTP response code.
 */
package fm.yue.android.api;

import com.google.gson.annotations.SerializedName;

public class ApiError {
    @SerializedName("status_code")
    public int statusCode;

    @SerializedName("message")
    public String message;

    public transient int httpStatus;

    /**
     * True only for status 501.
     */
    public static boolean isNotImplemented(int http_status) {
        return http_status == 501;
    }

    @Override
    public String toString() {
        return "Error{" +
                "message='" + message + '\'' +
                ", statusCode=" + statusCode +
                '}';
    }
}
