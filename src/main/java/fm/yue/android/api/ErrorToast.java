/*
 * Toasts for API errors. showErrorToast shows the server's own message only when the HTTP status
 * is below 500 and the message is non-empty, and reports whether it did; the other two methods
 * otherwise fall back to a fixed string resource each.
 */
package fm.yue.android.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import fm.yue.android.R;

public class ErrorToast {
    public static boolean showErrorToast(Context context, ApiError error) {
        if (error != null) {
            // httpStatus stays 0 when never set, which also counts as below 500; a 503, by
            // contrast, always falls through to the fallback text.
            if (error.httpStatus < 500) {
                if (!TextUtils.isEmpty(error.message)) {
                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static void showErrorOrDefault(Context context, ApiError error) {
        if (!showErrorToast(context, error)) {
            Toast.makeText(context, R.string.error_default, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showErrorOrFallback(Context context, ApiError error) {
        if (!showErrorToast(context, error)) {
            Toast.makeText(context, R.string.request_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
