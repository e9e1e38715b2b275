/*
 * Wraps reading, writing and deleting cache entries in RxJava observables that do their work on
 * the io scheduler. Nothing touches the disk until something subscribes.
 */
package fm.yue.cache;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class CacheRx {

    public static Observable<String> readAsync(CacheEntry entry) {
        return Observable.create(new ReadEntryOnSubscribe(entry)).subscribeOn(Schedulers.io());
    }

    public static Observable<CacheEntry> writeAsync(CacheEntry entry, String content) {
        return Observable.create(new WriteEntryOnSubscribe(entry, content)).subscribeOn(Schedulers.io());
    }

    public static Observable<Boolean> deleteAsync(String key) {
        return Observable.create(new RemoveEntryOnSubscribe(key)).subscribeOn(Schedulers.io());
    }

}
