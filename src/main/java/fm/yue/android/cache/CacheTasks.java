/*
 * Wraps cache reads and writes as cold RxJava observables that do their file work on the IO
 * scheduler, through EntryReader and EntryWriter, only when something subscribes.
 */
package fm.yue.android.cache;

import java.lang.reflect.Type;

import fm.yue.cache.CacheEntry;
import rx.Observable;
import rx.schedulers.Schedulers;

public class CacheTasks {

    public static <T> Observable<T> load(CacheEntry entry, Type type) {
        return Observable.create(new EntryReader(entry, type)).subscribeOn(Schedulers.io());
    }

    public static <T> Observable<CacheEntry> save(CacheEntry entry, T value) {
        return Observable.create(new EntryWriter(entry, value)).subscribeOn(Schedulers.io());
    }

}
