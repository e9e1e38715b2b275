/*
 * Rx action that takes each emitted text value and hands its string form to the activity's
 * verifyHelper as the phone number.
 */
package fm.yue.android.ui;

import rx.functions.Action1;

class PhoneTextAction implements Action1 {
    final RegisterActivity activity;

    PhoneTextAction(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object s) {
        applyPhone((CharSequence) s);
    }

    public void applyPhone(CharSequence s) {
        activity.verifyHelper.setPhone(s.toString());
    }
}
