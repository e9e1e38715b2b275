/*
 * Adds nothing; the private constructor keeps this subclass from being instantiated.
 */
package z.hol.json;

/**
 * The same helper under the package the cache and prefs code name.
 */
public class JsonHelper extends z.hol.util.JsonHelper {

    private JsonHelper() {
    }
}
