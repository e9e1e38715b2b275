/*
 * Handles the password-reset request for PassFoundActivity. On success it re-enables the submit
 * button, shows a toast, posts PasswordModifiedEvent and finishes the screen. On failure it
 * re-enables the button. For API errors it shows either ErrorToast's message or a default one.
 */
package fm.yue.android.ui;

import fm.yue.android.R;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.event.PasswordModifiedEvent;
import fm.yue.base.BusHolder;

class PassFoundSubscriber extends ApiSubscriber<Void> {

    final PassFoundActivity activity;

    PassFoundSubscriber(PassFoundActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(final Void aVoid) {
        // The body is Void, so only arrival matters. It is passed along unchanged.
        onModifySuccess(aVoid);
    }

    public void onModifySuccess(final Void v) {
        // The button is re-enabled before PasswordModifiedEvent is posted. UserInfoActivity closes
        // on that event.
        activity.mModifyAction.setEnabled(true);
        activity.showToast(activity.getString(R.string.modify_pass_success));
        BusHolder.getBus().post(new PasswordModifiedEvent());
        activity.finish();
    }

    @Override
    public void onError(final Throwable e) {
        // Re-enabled on failure so the user can try again.
        super.onError(e);
        activity.mModifyAction.setEnabled(true);
    }

    @Override
    public void onApiError(final ApiError error) {
        // The superclass handling runs first. The toast logic then only adds on-screen feedback.
        super.onApiError(error);
        // Falls back to the default error text when ErrorToast shows nothing.
        if (!ErrorToast.showErrorToast(activity.activity, error)) {
            // Used when ErrorToast returns false, so every API error shows some text.
            activity.showToast(R.string.error_default);
        }
    }
}
