/*
 * Dialog-button listener that runs on any button index. It logs out through Navigator using
 * activity.activity, posts a LogoutEvent on the shared bus, then finishes the activity.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;

import fm.yue.android.Navigator;
import fm.yue.android.event.LogoutEvent;
import fm.yue.base.BusHolder;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final PassModifyActivity activity;

    LogoutClickListener(PassModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Navigator.logout(activity.activity);
        BusHolder.getBus().post(new LogoutEvent());
        activity.finish();
    }
}
