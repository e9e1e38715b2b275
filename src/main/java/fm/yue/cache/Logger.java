/*
 * Process-wide switch and tag for Android's Log. configure sets both. debug and warn write only
 * while the switch is on, and it starts out on. The tag stays null until configure or setTag sets
 * it.
 */
package fm.yue.cache;

import android.util.Log;

public final class Logger {

    private static boolean enabled = true;
    private static Logger instance = new Logger();

    public static boolean isEnabled() {
        return enabled;
    }

    public static Logger getInstance() {
        return instance;
    }

    public static void configure(boolean debug, String tag) {
        enabled = debug;
        getInstance().setTag(tag);
    }

    private String tag;

    private Logger() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        if (enabled)
            Log.d(tag, message);
    }

    public void warn(String message) {
        if (enabled)
            Log.w(tag, message);
    }

}
