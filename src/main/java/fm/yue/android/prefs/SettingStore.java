/*
 * Singleton over the "yue_setting" SharedPreferences file. It holds the token, cached profile
 * JSON, night-mode, screen and scrollbar options, and read-alert settings. Each getter returns its
 * default when the key is absent, and each setter writes with apply. init, called by
 * AppPreferences.initAll, must run before any accessor.
 */
package fm.yue.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingStore {

    /**
     * Null until init runs; every accessor dereferences it, so an earlier call throws
     * NullPointerException.
     */
    private SharedPreferences prefs;

    public static SettingStore getInstance() {
        return SettingStoreHolder.instance;
    }

    SettingStore() {
    }

    void init(Context context) {
        prefs = context.getSharedPreferences("yue_setting", Context.MODE_PRIVATE);
    }

    public void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    public void setTokenRefreshed(long refreshed) {
        prefs.edit().putLong("token_refreshed", refreshed).apply();
    }

    public void setLastUserProfile(String text) {
        prefs.edit().putString("last_user_profile", text).apply();
    }

    public String getLastUserProfile() {
        return prefs.getString("last_user_profile", null);
    }

    public void setNightMode(boolean flag) {
        prefs.edit().putBoolean("night_mode", flag).apply();
    }

    public boolean isNightMode() {
        // Defaults to day mode (false); NightModeSubscriber compares this value with its target
        // before toggling.
        return prefs.getBoolean("night_mode", false);
    }

    public void setLastNightModeTime(long lastTime) {
        prefs.edit().putLong("last_night_mode_time", lastTime).apply();
    }

    public void setLastUpdateCheckTime(long lastTime) {
        prefs.edit().putLong("last_update_check_time", lastTime).apply();
    }

    public long getLastUpdateCheckTime() {
        // Returns 0 when no check time has been stored.
        return prefs.getLong("last_update_check_time", 0);
    }

    /**
     * 允许黑夜自动模式
     */
    public boolean isAutoNightMode() {
        // Defaults to on when never written. AutoNightJob reads it to choose between applying a
        // switch and only rescheduling.
        return prefs.getBoolean("auto_night_mode", true);
    }

    /**
     * 屏幕保持亮屏
     */
    public boolean isScreenAwake() {
        return prefs.getBoolean("screen_awake", true);
    }

    public void setArticleScrollbar(boolean show) {
        prefs.edit().putBoolean("article_scrollbar", show).apply();
    }

    /**
     * 显示阅读页面的滚动条指示器
     */
    public boolean isArticleScrollbar() {
        return prefs.getBoolean("article_scrollbar", false);
    }


    public boolean isReadAlert() {
        // Defaults to on; when off, ReadAlertJob skips the notification.
        return prefs.getBoolean("read_alert", true);
    }

    public void setReadAlertTime(String text) {
        prefs.edit().putString("read_alert_time", text).apply();
    }

    public String getReadAlertTime() {
        // The default uses the "hour-minute" form that TimeOfDayParser splits.
        return prefs.getString("read_alert_time", "19-30");
    }

}
