/*
 * Wraps LocalProfileOnSubscribe so that the preference read and JSON parse run on the io
 * scheduler.
 */
package fm.yue.android.prefs;

import rx.Observable;
import rx.schedulers.Schedulers;

import fm.yue.android.model.User;

public final class ProfileLoader {

    public static Observable<User> loadProfile() {
        return Observable.create(new LocalProfileOnSubscribe()).subscribeOn(Schedulers.io());
    }

}
