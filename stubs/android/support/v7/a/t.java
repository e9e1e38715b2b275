/* Stand-in for the support library's android.support.v7.app.AlertDialog.Builder under the obfuscated name the app's code uses. */
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class t extends AlertDialog.Builder {

    public t(Context context) {
        super(context);
    }

    /** setTitle(int) */
    public t a(int titleId) {
        setTitle(titleId);
        return this;
    }

    /** setMessage(CharSequence) */
    public t b(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** setPositiveButton(CharSequence, OnClickListener) */
    public t a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setOnCancelListener(OnCancelListener) */
    public t a(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
        return this;
    }

    /** show() */
    public AlertDialog c() {
        return show();
    }
}
