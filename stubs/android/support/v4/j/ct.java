/* Stand-in for the support library's android.support.v4.view.ViewConfigurationCompat under the obfuscated name the app's code uses. */
package android.support.v4.j;

import android.view.ViewConfiguration;

public final class ct {

    /** hasPermanentMenuKey(ViewConfiguration) */
    public static boolean b(ViewConfiguration config) {
        return config.hasPermanentMenuKey();
    }
}
