/*
 * Reads a cache entry's whole file as one string for a subscriber. A null entry produces an error.
 * An entry whose file is absent or empty produces a single null item and then completion. An IO
 * failure reaches the subscriber as an error unless it has unsubscribed. The reader is closed in
 * the finally block whenever it was opened.
 */
package fm.yue.cache;

import java.io.FileReader;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

final class ReadEntryOnSubscribe implements Observable.OnSubscribe<String> {

    final CacheEntry entry;

    ReadEntryOnSubscribe(CacheEntry entry) {
        this.entry = entry;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        FileReader reader = null;
        if (entry == null) {
            subscriber.onError(new NullPointerException("entry is null"));
        } else {
            //noinspection TryFinallyCanBeTryWithResources
            if (!entry.isValid()) {
                subscriber.onNext(null);
                subscriber.onCompleted();
            } else {
                try {
                    reader = entry.openReader();
                    // The buffer is one char longer than the file's byte length, and a single read
                    // fills it, with len the number of chars read. A 10-byte ASCII file gives an
                    // 11-slot buffer and len 10.
                    char[] chars = new char[(int) entry.file.length() + 1];
                    int len = reader.read(chars);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new String(chars, 0, len));
                        subscriber.onCompleted();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
