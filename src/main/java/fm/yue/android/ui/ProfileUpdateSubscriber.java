/*
 * Rx subscriber for the result of picking a new avatar image. A successful result passes the
 * returned string to uploadAvatar on the response's target activity.
 */
package fm.yue.android.ui;

import android.app.Activity;

import com.fuck_boilerplate.rx_paparazzo.entities.Response;

import rx.Subscriber;

class ProfileUpdateSubscriber extends Subscriber {
    final UserInfoActivity activity;

    ProfileUpdateSubscriber(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onUpdateResult((Response<UserInfoActivity, String>) o);
    }

    /**
     * onCompleted and onError have empty bodies, so a failed pick calls neither activity method.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void onUpdateResult(Response<UserInfoActivity, String> response) {
        // Anything but RESULT_OK, cancel included, calls onAvatarCancel; both calls go to
        // response.targetUI(), not to the activity field.
        if (response.resultCode() != Activity.RESULT_OK) {
            response.targetUI().onAvatarCancel();
            return;
        }
        response.targetUI().uploadAvatar(response.data());
    }

}
