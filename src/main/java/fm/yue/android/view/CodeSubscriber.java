package fm.yue.android.view;

import android.text.TextUtils;
import android.widget.Toast;

import fm.yue.android.R;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.VerifyCode;
import fm.yue.cache.Logger;

/**
 * Handles the result of the owner's code request.
 */
class CodeSubscriber extends ApiSubscriber {

    final VerifyCodeHelper owner;

    CodeSubscriber(VerifyCodeHelper helper) {
        this.owner = helper;
    }

    @Override
    public void onNext(Object response) {
        showResponse((VerifyCode) response);
    }

    @Override
    public void onApiError(ApiError error) {
        // On an API error the countdown is also cancelled and the button re-enabled, so the user
        // can retry at once.
        Toast.makeText(owner.sendButton.getContext(), error.toString(), Toast.LENGTH_SHORT).show();

        // reset button
        owner.resetButton();
    }

    public void showResponse(VerifyCode response) {
        // A null response or empty code only shows the fetch-failed toast; the button stays
        // disabled until the countdown ends. The code is shown only when Logger.isEnabled() is true.
        if (response != null && !TextUtils.isEmpty(response.code)) {
            if (Logger.isEnabled()) {
                Toast.makeText(owner.sendButton.getContext(), "code:" + response, Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(owner.sendButton.getContext(), R.string.verify_code_fetch_failed,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
