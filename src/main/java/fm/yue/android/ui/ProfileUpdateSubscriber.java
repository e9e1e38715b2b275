package fm.yue.android.ui;

import android.app.Activity;

import com.a.a.a.d_2;

import rx.Subscriber;

class ProfileUpdateSubscriber extends Subscriber {
    final UserInfoActivity activity;

    ProfileUpdateSubscriber(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onUpdateResult((d_2<UserInfoActivity, String>) o);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors end here: neither onAvatarCancel nor uploadAvatar runs.
     */
    @Override
    public void onError(Throwable e) {

    }

    public void onUpdateResult(d_2<UserInfoActivity, String> r) {
        // Anything but RESULT_OK, cancel included, calls onAvatarCancel; both calls go to r.a(),
        // not to the activity field.
        if (r.c() != Activity.RESULT_OK) {
            r.a().onAvatarCancel();
            return;
        }
        r.a().uploadAvatar(r.b());
    }

}
