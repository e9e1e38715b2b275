/*
 * Emits the user profile cached as JSON in SettingStore, then completes. A null or empty stored
 * value, or a parse that yields null, ends the stream with onError instead. Nothing is delivered
 * once the subscriber has unsubscribed.
 */
package fm.yue.android.prefs;

import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;

import fm.yue.android.model.User;

import z.hol.json.JsonHelper;

public class LocalProfileOnSubscribe implements Observable.OnSubscribe<User> {
    @Override
    public void call(Subscriber<? super User> subscriber) {
        emitLocalProfile(subscriber);
    }

    public void emitLocalProfile(Subscriber<? super User> subscriber) {
        if (!subscriber.isUnsubscribed()) {
            String value = SettingStore.getInstance().getLastUserProfile();
            User me = null;
            if (!TextUtils.isEmpty(value)) {
                me = JsonHelper.fromJson(value, User.class);
            }

            if (me != null) {
                subscriber.onNext(me);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new RuntimeException("No local profile found"));
            }
        }
    }
}
