/*
 * Every conversion reads the static gson field at call time, so after setGson all later calls,
 * including those through the shared instance, use the new Gson.
 */
package z.hol.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * The app's one Gson: ApiClient sets it, the caches and prefs read and write JSON through it.
 */
public class JsonHelper {

    private static Gson gson = new Gson();
    private static final JsonHelper instance = new JsonHelper();

    protected JsonHelper() {
    }

    public static void setGson(Gson gson) {
        JsonHelper.gson = gson;
    }

    public static Gson getGson() {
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
            // The adapter's checked IOException is rethrown unchecked as JsonIOException.
            return gson.getAdapter(TypeToken.get(classOfT)).fromJson(json);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public static <T> T fromJson(JsonElement json, Class<T> classOfT) {
        // A null element becomes the text "null", which passes the null check above and is parsed.
        return fromJson(String.valueOf(json), classOfT);
    }

    public String toJson(Object src) {
        // Uses src's runtime class, so a subclass writes its own fields; null src throws
        // NullPointerException.
        return gson.getAdapter(TypeToken.get((Class<Object>) src.getClass())).toJson(src);
    }
}
