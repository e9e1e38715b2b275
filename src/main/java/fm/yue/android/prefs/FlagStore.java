/*
 * Singleton over the "yue_flags" SharedPreferences file. init must run first, because prefs stays
 * null until then. The likes first-load flag reads true until set otherwise.
 */
package fm.yue.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class FlagStore {

    private SharedPreferences prefs;

    public static FlagStore getInstance() {
        return FlagStoreHolder.instance;
    }

    FlagStore() {
    }

    void init(Context context) {
        prefs = context.getSharedPreferences("yue_flags", Context.MODE_PRIVATE);
    }

    public void setFirstLoadLikes(boolean flag) {
        prefs.edit().putBoolean("first_load_likes", flag).apply();
    }

    public boolean isFirstLoadLikes() {
        return prefs.getBoolean("first_load_likes", true);
    }
}
