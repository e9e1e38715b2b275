/* Stand-in for the support library's android.support.v7.app.ActionBar under the obfuscated name the app's code uses (it holds the activity's action bar). */
package android.support.v7.a;

import android.support.v7.app.ActionBar;

public final class a_2 {

    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayShowHomeEnabled(boolean) */
    public void a(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    /** setDisplayUseLogoEnabled(boolean) */
    public void b(boolean useLogo) {
        actionBar.setDisplayUseLogoEnabled(useLogo);
    }

    /** setDisplayHomeAsUpEnabled(boolean) */
    public void c(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setDisplayShowTitleEnabled(boolean) */
    public void d(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }
}
