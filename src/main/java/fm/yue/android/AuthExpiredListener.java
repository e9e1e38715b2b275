/*
 * Handles the re-login button of an auth-expired dialog: it always sends the user to the login
 * screen, and then finishes the calling activity only when the listener was built with finish set
 * to true.
 */
package fm.yue.android;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The auth-expired dialog's re-login button: opens login, and closes the screen when asked to.
 */
class AuthExpiredListener implements DialogInterface.OnClickListener {
	final Activity activity;
	final boolean finish;

	AuthExpiredListener(Activity activity, boolean finish) {
		this.activity = activity;
		this.finish = finish;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Navigator.openLogin(activity);
		if (finish) {
			activity.finish();
		}
	}
}
