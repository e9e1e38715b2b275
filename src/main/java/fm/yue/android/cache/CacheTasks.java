package fm.yue.android.cache;

import java.lang.reflect.Type;

import fm.yue.cache.CacheEntry;
import rx.Observable;
import rx.schedulers.Schedulers;

public class CacheTasks {

    public static <T> Observable<T> load(CacheEntry entry, Type type) {
        return Observable.a((new EntryReader(entry, type))).b(Schedulers.io());
    }

    public static <T> Observable<CacheEntry> save(CacheEntry entry, T value) {
        return Observable.a((new EntryWriter(entry, value))).b(Schedulers.io());
    }

}
