/*
 * Writes a string into a cache entry's file on subscription and emits the same entry back. A null
 * entry produces an error. Null content deletes the entry's file through DiskCache and still emits
 * the entry, so null works as removal. Any other content replaces the file's previous text. IO
 * failures reach the subscriber as errors unless it has unsubscribed.
 */
package fm.yue.cache;

import java.io.FileWriter;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

final class WriteEntryOnSubscribe implements Observable.OnSubscribe<CacheEntry> {

    final CacheEntry entry;
    final String content;

    WriteEntryOnSubscribe(CacheEntry entry, String content) {
        this.entry = entry;
        this.content = content;
    }

    @Override
    public void call(Subscriber<? super CacheEntry> subscriber) {
        FileWriter writer = null;
        if (entry == null) {
            subscriber.onError(new NullPointerException("entry is null"));
        } else {
            //noinspection TryFinallyCanBeTryWithResources
            if (content == null) {
                // The delete result is ignored, so the entry is emitted whether or not a file
                // existed.
                DiskCache.getInstance().delete(entry.key);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(entry);
                    subscriber.onCompleted();
                }
            } else {
                try {
                    // A FileWriter opened this way truncates the file, so a shorter write leaves
                    // none of the old text behind.
                    writer = entry.openWriter();
                    writer.write(content);
                    writer.flush();
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(entry);
                        subscriber.onCompleted();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
