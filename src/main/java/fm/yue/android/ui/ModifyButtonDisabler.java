package fm.yue.android.ui;

import rx.functions.Action0;

class ModifyButtonDisabler implements Action0 {
    final PassModifyActivity activity;

    ModifyButtonDisabler(PassModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // Blocks repeat taps until PassModifySubscriber re-enables the button.
        activity.mModifyAction.setEnabled(false);
    }
}
