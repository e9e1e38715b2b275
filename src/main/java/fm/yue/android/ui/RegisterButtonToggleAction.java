/*
 * Rx action that enables the register button only when the emitted text has at least four
 * characters. "123" disables it, "1234" enables it, and null disables it.
 */
package fm.yue.android.ui;

import rx.functions.Action1;

class RegisterButtonToggleAction implements Action1 {
    final RegisterActivity activity;

    RegisterButtonToggleAction(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object s) {
        updateRegisterEnabled((CharSequence) s);
    }

    public void updateRegisterEnabled(CharSequence s) {
        if (s != null && s.length() >= 4) {
            activity.mRegister.setEnabled(true);
        } else {
            activity.mRegister.setEnabled(false);
        }
    }
}
