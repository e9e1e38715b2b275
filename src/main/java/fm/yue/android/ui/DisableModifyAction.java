package fm.yue.android.ui;

import rx.functions.Action0;

class DisableModifyAction implements Action0 {

    final PassFoundActivity activity;

    DisableModifyAction(final PassFoundActivity activity) {
       this.activity = activity;
    }

    @Override
    public void call() {
        // PassFoundSubscriber re-enables the button on success or on error.
        activity.mModifyAction.setEnabled(false);
    }
}
