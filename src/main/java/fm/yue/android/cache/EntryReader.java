/*
 * Reads one cache entry's JSON file with the shared Gson instance, emits the decoded value to the
 * subscriber and then completes. A null entry is reported as an error, and an entry that is not
 * valid yields a null value. I/O failures go to onError. The reader streams are closed afterwards
 * in every case.
 */
package fm.yue.android.cache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;

import fm.yue.cache.CacheEntry;
import rx.Observable;
import rx.Subscriber;
import z.hol.json.JsonHelper;

final class EntryReader implements Observable.OnSubscribe {

    final CacheEntry entry;
    final Type type;

    EntryReader(CacheEntry entry, Type type) {
        this.entry = entry;
        this.type = type;
    }

    /**
     * The OnSubscribe is raw, so the argument is cast; it is the subscriber that RxJava passes in
     * on subscription.
     */
    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        read(subscriber);
    }

    public void read(Subscriber subscriber) {
        if (entry == null) {
            subscriber.onError(new NullPointerException("entry is null"));
            return;
        }
        // Nothing cached yet: emit null instead of failing
        if (!entry.isValid()) {
            subscriber.onNext(null);
            subscriber.onCompleted();
            return;
        }

        FileReader reader = null;
        JsonReader jsonReader = null;
        try {
            reader = entry.openReader();
            Gson gson = JsonHelper.getGson();
            jsonReader = gson.newJsonReader(reader);
            // An explicit type from the caller wins; the type is taken from EntryReaderTypeToken
            // only when it is null.
            Type loadType = this.type != null ? this.type : (new EntryReaderTypeToken(this)).getType();
            Object value = gson.getAdapter(TypeToken.get(loadType)).read(jsonReader);
            // Nothing is emitted if the subscriber left while the file was being decoded.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(value);
                subscriber.onCompleted();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
        } finally {
            // The JSON reader is closed before the file reader. Close failures are only logged, so
            // they never change what was already emitted.
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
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
