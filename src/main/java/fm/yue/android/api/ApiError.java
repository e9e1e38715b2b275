package fm.yue.android.api;

public class ApiError {
    @com.google.gson.annotations.SerializedName("status_code")
    public int statusCode;

    @com.google.gson.annotations.SerializedName("message")
    public String message;

    public transient int httpStatus;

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
