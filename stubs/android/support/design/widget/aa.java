/* Stand-in for the design library's android.support.design.widget.Snackbar factory under the obfuscated name the app's code uses. */
package android.support.design.widget;

import android.view.View;

public final class aa {

    /** make(View, int, int) */
    public static Snackbar a(View view, int resId, int duration) {
        return Snackbar.make(view, resId, duration);
    }

    /** make(View, CharSequence, int) */
    public static Snackbar a(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }
}
