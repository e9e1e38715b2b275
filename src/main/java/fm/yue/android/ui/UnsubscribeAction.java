/*
 * Rx action that, on receiving a User, unsubscribes the UserInfoSubscriber it was built with. The
 * user value is ignored, and a null subscriber is skipped.
 */
package fm.yue.android.ui;

import fm.yue.android.model.User;

import rx.functions.Action1;

class UnsubscribeAction implements Action1 {
    final UserInfoActivity activity;
    final UserInfoSubscriber userInfoSubscriber;

    UnsubscribeAction(UserInfoActivity activity, UserInfoSubscriber userInfoSubscriber) {
        this.activity = activity;
        this.userInfoSubscriber = userInfoSubscriber;
    }

    @Override
    public void call(Object o) {
        unsubscribeUserInfo((User) o);
    }

    public void unsubscribeUserInfo(User data) {
        if (null != userInfoSubscriber) {
            userInfoSubscriber.unsubscribe();
        }
    }
}
