/*
 * Counts down for VerifyCodeHelper's send button. Each tick writes the remaining whole seconds
 * into the retry text. On finish the button is enabled again and shows the plain verify-code
 * label.
 */
package fm.yue.android.view;

import android.os.CountDownTimer;

import fm.yue.android.R;

class CodeCountDown extends CountDownTimer {

    final VerifyCodeHelper owner;

    CodeCountDown(VerifyCodeHelper helper, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = helper;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms left shows 59.
        owner.sendButton.setText(owner.sendButton.getResources().getString(
                R.string.verify_code_retry_format, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        owner.sendButton.setEnabled(true);
        owner.sendButton.setText(R.string.verify_code);
    }

}
