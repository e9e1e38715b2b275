/*
 * API subscriber for a gender update: each emitted item is cast to User and, when logging is
 * enabled, a debug line is written. The user value is never read.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.User;
import fm.yue.cache.Logger;

class GenderModifiedSubscriber extends ApiSubscriber {
    final UserInfoActivity activity;

    GenderModifiedSubscriber(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        logGenderModified((User) o);
    }

    public void logGenderModified(User user) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("mod: gender");
        }
    }

}
