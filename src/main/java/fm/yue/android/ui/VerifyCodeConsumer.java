/*
 * Passes each text value from an observed field to the activity's verify helper as the phone
 * number, converting it with toString.
 */
package fm.yue.android.ui;

import rx.functions.Action1;

class VerifyCodeConsumer implements Action1<CharSequence> {
    final PassFoundActivity activity;
    VerifyCodeConsumer(final PassFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final CharSequence s) {
        applyPhone(s);
    }

    public void applyPhone(final CharSequence s) {
        activity.verifyHelper.setPhone(s.toString());
    }

}
