/*
 * Holds screen metrics in static fields that init fills once from the default display, along with
 * a guess about a software navigation bar. After the first call with a non-null context, later
 * calls do nothing. The fields therefore keep their first values, even after a rotation. dpToPx
 * throws before init. The getters and public fields do no check and read zero until init runs.
 */
package fm.yue.ui;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class DisplayInfo {

    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static int dpWidth;
    public static int dpHeight;

    private static boolean initialized;
    private static boolean hasNavigationBar;

    public static void init(Context context) {
        if (!initialized && context != null) {
            initialized = true;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            density = displayMetrics.density;
            // Example: 1080 px wide at density 3.0 gives dpWidth 360; the int cast drops any
            // fraction, so 1080 at 2.625 gives 411.
            dpWidth = (int) (screenWidth / displayMetrics.density);
            dpHeight = (int) (screenHeight / displayMetrics.density);

            boolean hasMenuKey = ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(context));
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            // A navigation bar is assumed only when the device has neither a permanent menu key
            // nor a back key.
            if (!hasMenuKey && !hasBackKey) {
                hasNavigationBar = true;
            }
        }
    }

    public static int dpToPx(float dp) {
        checkInitialized();
        // Rounds to the nearest pixel: 1 dp at density 1.5 is 1.5 and becomes 2, and 10 dp at 2.0
        // is 20.
        return Math.round(density * dp);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    private static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("localDisplay not initialed");
        }
    }

}
