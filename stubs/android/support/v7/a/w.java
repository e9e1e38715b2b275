/* Stand-in for the support library's android.support.v7.app.AppCompatDelegate under the obfuscated name the app's code uses (it holds an activity's delegate). */
package android.support.v7.a;

import android.support.v7.app.AppCompatDelegate;

public final class w {

    private final AppCompatDelegate delegate;

    w(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    /** setDefaultNightMode(int) */
    public static void e(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** setLocalNightMode(int) */
    public void d(int mode) {
        delegate.setLocalNightMode(mode);
    }
}
