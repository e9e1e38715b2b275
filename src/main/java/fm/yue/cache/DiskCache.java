/*
 * Lazily created singleton that maps cache keys to files in the app's cache directory. init must
 * run before entries are resolved. attach stores the application context and its cache directory
 * on the first call and ignores later calls. Until then cacheDir stays null.
 */
package fm.yue.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class DiskCache {

    public static DiskCache getInstance() {
        if (instance == null) {
            synchronized (DiskCache.class) {
                if (instance == null) {
                    instance = new DiskCache();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance().attach(context);
    }

    private static DiskCache instance;

    private Context context;
    private File cacheDir;

    private DiskCache() {
    }

    synchronized void attach(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
            this.cacheDir = this.context.getCacheDir();
        }
    }

    public CacheEntry getEntry(String key) {
        // A null or empty key gives null instead of an entry, so callers must check the result.
        if (TextUtils.isEmpty(key)) {
            return null;
        } else {
            File file = new File(cacheDir, fileName(key));
            return new CacheEntry(file, key);
        }
    }

    public boolean delete(String key) {
        if (!TextUtils.isEmpty(key)) {
            File file = new File(cacheDir, fileName(key));
            // False covers both a file that never existed and one that could not be deleted.
            return file.exists() && file.delete();
        }
        return false;
    }

    /**
     * Example: key "abc" maps to the file name "sfc__abc".
     */
    public String fileName(String key) {
        return "sfc__" + key;
    }

}
