/*
 * Each getter asks the PackageManager for this context's own package with flags 0, every time it
 * is called, with no caching.
 */
package z.hol.utils.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed package's version, from the manifest.
 */
public final class AppInfo {

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked; it is rethrown unchecked so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }
}
