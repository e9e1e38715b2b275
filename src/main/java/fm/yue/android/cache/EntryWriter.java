/*
 * Serializes one value to a cache entry's file as JSON with the shared Gson instance, then emits
 * that entry and completes. A null value deletes the entry from DiskCache instead. Any exception
 * during writing is logged and sent to onError while the subscriber is still subscribed.
 */
package fm.yue.android.cache;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;

import fm.yue.cache.CacheEntry;
import fm.yue.cache.DiskCache;
import rx.Observable;
import rx.Subscriber;
import z.hol.json.JsonHelper;

final class EntryWriter implements Observable.OnSubscribe {

    final CacheEntry entry;
    final Object value;

    EntryWriter(CacheEntry entry, Object value) {
        this.entry = entry;
        this.value = value;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        write(subscriber);
    }

    public void write(Subscriber<? super CacheEntry> subscriber) {
        if (entry == null) {
            subscriber.onError(new NullPointerException("entry is null"));
            return;
        }
        // Writing null removes the cached entry
        if (value == null) {
            // Example: saving null likes deletes the entry with key "likes" and still reports
            // success with that same entry.
            DiskCache.getInstance().delete(entry.key);
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(entry);
                subscriber.onCompleted();
            }
            return;
        }

        FileWriter writer = null;
        try {
            writer = entry.openWriter();
            Gson gson = JsonHelper.getGson();
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            // EntryWriterTypeToken yields Object, so Gson picks the adapter from the value's
            // runtime class.
            Type writeType = (new EntryWriterTypeToken(this)).getType();
            gson.toJson(value, writeType, jsonWriter);
            // Flushing pushes the JSON into the file writer before success is reported; the writer
            // itself is closed in the finally block.
            jsonWriter.flush();
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(entry);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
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
