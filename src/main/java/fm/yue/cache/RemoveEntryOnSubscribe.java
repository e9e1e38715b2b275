/*
 * On subscription, deletes the disk file for the key and emits true only if a file existed and was
 * removed, then completes. Nothing runs if the subscriber has already unsubscribed.
 */
package fm.yue.cache;

import rx.Observable;
import rx.Subscriber;

final class RemoveEntryOnSubscribe implements Observable.OnSubscribe<Boolean> {

    final String key;

    RemoveEntryOnSubscribe(String key) {
        this.key = key;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        if (!subscriber.isUnsubscribed()) {
            boolean deleted = DiskCache.getInstance().delete(key);
            subscriber.onNext(deleted);
            subscriber.onCompleted();
        }
    }
}
