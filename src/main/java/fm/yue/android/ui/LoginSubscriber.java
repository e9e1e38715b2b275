/*
 * Handles the login API call: on a token it shows a success toast, opens the user info screen,
 * posts a login event on the shared bus and closes the login activity; on an API error it shows
 * the error's toast or a default message.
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

class LoginSubscriber extends ApiSubscriber<AuthToken> {

    final LoginActivity activity;

    LoginSubscriber(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(final AuthToken authToken) {
        onLoginSuccess(authToken);
    }

    @Override
    public void onApiError(final ApiError error) {
        // A false result falls back to the generic error text.
        if (!ErrorToast.showErrorToast(activity.activity, error)) {
            activity.showToast(R.string.error_default);
        }
    }

    public void onLoginSuccess(final AuthToken token) {
        activity.showToast(R.string.toast_login_success);
        Navigator.openUserInfo(activity.activity, true);
        BusHolder.getBus().post(new LoginEvent());
        activity.finish();
    }
}
