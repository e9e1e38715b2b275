/*
 * Enables the modify button when the observed text is at least four characters long and disables
 * it for shorter or null text.
 */
package fm.yue.android.ui;

import rx.functions.Action1;

class ModifyButtonEnabler implements Action1<CharSequence> {
    final PassFoundActivity activity;

    ModifyButtonEnabler(final PassFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final CharSequence s) {
        updateModifyButton(s);
    }

    public void updateModifyButton(final CharSequence s) {
        // Example: "123" disables the button and "1234" enables it.
        if (s != null && s.length() >= 4) {
            activity.mModifyAction.setEnabled(true);
        } else {
            activity.mModifyAction.setEnabled(false);
        }
    }
}
