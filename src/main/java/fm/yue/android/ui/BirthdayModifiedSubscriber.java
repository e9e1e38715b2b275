/*
 * API subscriber for a birthday update: each emitted item is cast to User and, when logging is
 * enabled, a debug line is written. The user value itself is never read.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.User;
import fm.yue.cache.Logger;

class BirthdayModifiedSubscriber extends ApiSubscriber {
    final UserInfoActivity activity;

    BirthdayModifiedSubscriber(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        logBirthdayModified((User) o);
    }

    public void logBirthdayModified(User user) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("mod: birthday");
        }
    }

}
