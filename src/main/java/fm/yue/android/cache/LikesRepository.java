/*
 * Keeps the liked articles under the disk cache key "likes". Loading decodes them as
 * ArrayList<Article>, saving serializes the list, and clearing deletes the entry asynchronously.
 */
package fm.yue.android.cache;

import java.util.ArrayList;

import fm.yue.android.model.Article;
import fm.yue.cache.CacheEntry;
import fm.yue.cache.CacheRx;
import fm.yue.cache.DiskCache;
import rx.Observable;

public class LikesRepository {

    public Observable<ArrayList<Article>> loadLikes() {
        CacheEntry entry = DiskCache.getInstance().getEntry("likes");
        // The captured generic type makes Gson build Article elements rather than generic maps.
        return CacheTasks.load(entry, (new LikesTypeToken(this)).getType());
    }

    public Observable<CacheEntry> saveLikes(ArrayList<Article> likes) {
        CacheEntry entry = DiskCache.getInstance().getEntry("likes");
        return CacheTasks.save(entry, likes);
    }

    public static void clearLikes() {
        CacheRx.deleteAsync("likes")
                .subscribe(new ClearResultSubscriber());
    }

}
