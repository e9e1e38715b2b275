package z.hol.util;

import com.c.a.k;
import com.c.a.x;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * The app's one Gson: ApiClient sets it, the caches and prefs read and write JSON through it.
 */
public class JsonHelper {

    private static k gson = new k();
    private static final JsonHelper instance = new JsonHelper();

    protected JsonHelper() {
    }

    public static void setGson(k gson) {
        JsonHelper.gson = gson;
    }

    public static k getGson() {
        return gson;
    }

    public static JsonHelper getInstance() {
        return instance;
    }

    /**
     * Null JSON gives null; malformed JSON throws Gson's JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null) return null;
        try {
            return gson.a(TypeToken.get(classOfT)).fromJson(json);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public static <T> T fromJson(x json, Class<T> classOfT) {
        return fromJson(json.toString(), classOfT);
    }

    public String toJson(Object src) {
        return gson.a(TypeToken.get((Class<Object>) src.getClass())).toJson(src);
    }
}
