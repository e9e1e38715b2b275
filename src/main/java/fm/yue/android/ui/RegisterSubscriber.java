/*
 * Handles the result of a registration request for RegisterActivity. An API error goes to
 * ErrorToast first, and the activity shows a generic request-failure toast only when ErrorToast
 * shows nothing. On an AuthToken it shows a success toast, opens the user info screen without the
 * flag, posts a LoginEvent on the bus and finishes the activity. The token itself is not read
 * here.
 */
package fm.yue.android.ui;

import fm.yue.android.Navigator;
import fm.yue.android.R;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.event.LoginEvent;
import fm.yue.android.model.AuthToken;
import fm.yue.base.BusHolder;

class RegisterSubscriber extends ApiSubscriber<AuthToken> {
    final RegisterActivity activity;

    RegisterSubscriber(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiError(ApiError error) {
        if (!ErrorToast.showErrorToast(activity.activity, error)) {
            activity.showToast(R.string.request_fail);
        }
    }

    @Override
    public void onNext(AuthToken authToken) {
        onRegisterSuccess(authToken);
    }

    public void onRegisterSuccess(AuthToken authToken) {
        // The toast, Navigator.openUserInfo and LoginEvent all run before finish, while activity.activity
        // is still usable.
        activity.showToast(R.string.account_register_success);
        Navigator.openUserInfo(activity.activity, false);
        BusHolder.getBus().post(new LoginEvent());
        activity.finish();
    }
}
