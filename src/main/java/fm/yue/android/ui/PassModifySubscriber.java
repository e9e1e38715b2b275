/*
 * Reports the outcome of a password change: success re-enables the modify button, shows a success
 * toast and opens a confirmation dialog; failure re-enables the button and, for API errors, shows
 * the error's toast or a generic failure message.
 */
package fm.yue.android.ui;

import fm.yue.android.R;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;

class PassModifySubscriber extends ApiSubscriber<Void> {
    final PassModifyActivity activity;

    PassModifySubscriber(PassModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiError(ApiError error) {
        super.onApiError(error);
        if (!ErrorToast.showErrorToast(activity.activity, error)) {
            activity.showToast(R.string.request_fail);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.mModifyAction.setEnabled(true);
    }

    @Override
    public void onNext(Void item) {
        activity.mModifyAction.setEnabled(true);
        activity.showToast(R.string.account_pass_modify_success);
        activity.showConfirmDialog();
    }


}
