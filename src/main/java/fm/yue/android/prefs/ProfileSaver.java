/*
 * Rx action that stores a user as JSON in SettingStore. A null user writes null, which
 * LocalProfileOnSubscribe then reports as no profile.
 */
package fm.yue.android.prefs;

import fm.yue.android.model.User;

import rx.functions.Action1;

import z.hol.json.JsonHelper;

public class ProfileSaver implements Action1<User> {
    @Override
    public void call(User user) {
        save(user);
    }

    public void save(User user) {
        if (user != null) {
            String value = JsonHelper.getInstance().toJson(user);
            SettingStore.getInstance().setLastUserProfile(value);
        } else {
            SettingStore.getInstance().setLastUserProfile(null);
        }
    }

}
