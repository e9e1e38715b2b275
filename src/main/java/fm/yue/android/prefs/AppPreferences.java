/*
 * Binds the setting, flag and render stores to their SharedPreferences files. It must run before
 * any store accessor.
 */
package fm.yue.android.prefs;

import android.content.Context;

public final class AppPreferences {

    /**
     * 初始化所有的首选项
     */
    public static void initAll(Context context) {
        SettingStore.getInstance().init(context);
        FlagStore.getInstance().init(context);
        RenderStore.getInstance().init(context);
    }

}
