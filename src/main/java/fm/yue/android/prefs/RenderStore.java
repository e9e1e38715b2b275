/*
 * Singleton over the "yue_render" SharedPreferences file, holding one css string. init must run
 * before use, and getCss returns null until a value is saved.
 */
package fm.yue.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class RenderStore {

    private SharedPreferences prefs;

    public static RenderStore getInstance() {
        return RenderStoreHolder.instance;
    }

    RenderStore() {
    }

    void init(Context context) {
        prefs = context.getSharedPreferences("yue_render", Context.MODE_PRIVATE);
    }

    public void setCss(String value) {
        prefs.edit().putString("css", value).apply();
    }

    public String getCss() {
        return prefs.getString("css", null);
    }

}
