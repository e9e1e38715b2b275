package fm.yue.android.api;

public class ApiError {
    @com.c.a.a.c_2(a = "status_code")
    public int statusCode;

    @com.c.a.a.c_2(a = "message")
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
