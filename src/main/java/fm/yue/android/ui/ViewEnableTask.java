/*
 * Runnable that re-enables the given view and lets it take focus in touch mode; run never reads
 * the activity.
 */
package fm.yue.android.ui;

import android.view.View;

class ViewEnableTask implements Runnable {
    final UserInfoActivity activity;
    final View view;

    ViewEnableTask(UserInfoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
        view.setFocusableInTouchMode(true);
    }
}
