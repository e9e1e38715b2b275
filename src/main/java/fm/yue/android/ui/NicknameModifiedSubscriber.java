/*
 * API subscriber for a nickname update: each emitted item is cast to User and, when logging is
 * enabled, a debug line is written. The user value is never read.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.User;
import fm.yue.cache.Logger;

class NicknameModifiedSubscriber extends ApiSubscriber {
    final UserInfoActivity activity;

    NicknameModifiedSubscriber(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        logNicknameModified((User) o);
    }

    public void logNicknameModified(User user) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("mod: nickname");
        }
    }

}
