/*
 * Drives a send-code button inside a given view group. A click checks the phone, disables the
 * button, starts a 60-second CodeCountDown, and subscribes CodeSubscriber to a retried request
 * observed on the main thread. type chooses between the reset-password and verify-code requests.
 * CodeSubscriber calls resetButton on an API error to cancel the countdown and restore the button.
 * Without setPhone, a click only shows the invalid-phone toast.
 */
package fm.yue.android.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import fm.yue.android.R;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.model.VerifyCode;
import fm.yue.cache.ViewFinder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class VerifyCodeHelper implements View.OnClickListener {

    public static final int TYPE_VERIFY_CODE = 1;
    public static final int TYPE_RESET_PASSWORD = 2;

    /**
     * Read directly by CodeCountDown and CodeSubscriber. It is null when target has no btn_send,
     * and then no click listener is attached.
     */
    Button sendButton;

    private String phone;
    private int type = TYPE_VERIFY_CODE;
    private CountDownTimer countDownTimer;

    public VerifyCodeHelper(Context context, ViewGroup target) {
        sendButton = ViewFinder.findView(target, R.id.btn_send);
        if (sendButton != null) {
            sendButton.setOnClickListener(this);
        }

        // 计时器
        countDownTimer = new CodeCountDown(this, 60 * 1000, 1000);
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    @Override
    public void onClick(View v) {
        if (sendButton == v) {

            // Phones shorter than 8 characters are rejected; for example, "1234567" shows the
            // toast and sends nothing.
            if (TextUtils.isEmpty(phone) || phone.length() < 8) {
                Toast.makeText(sendButton.getContext(), R.string.invalid_phone, Toast.LENGTH_SHORT).show();
                return;
            }

            // The button stays disabled until the countdown finishes or resetButton runs.
            sendButton.setEnabled(false);
            countDownTimer.start();

            buildRequest()
                    .compose(RetryTransformer.withRetry())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeSubscriber(this));
        }
    }

    final void resetButton() {
        countDownTimer.cancel();
        sendButton.setEnabled(true);
        sendButton.setText(R.string.verify_code);
    }

    public Observable<VerifyCode> buildRequest() {
        // Any type other than TYPE_RESET_PASSWORD requests a verify code.
        return type == TYPE_RESET_PASSWORD
                ? ApiClient.getService().requestResetPasswordCode(phone)
                : ApiClient.getService().requestVerifyCode(phone);
    }

}
