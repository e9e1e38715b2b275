/*
 * Closes the update dialog when its cancel button is pressed by dismissing the DialogInterface the
 * click came from, and does nothing else.
 */
package fm.yue.android;

import android.content.DialogInterface;

/**
 * The update dialog's cancel button: the dialog just closes.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
	final UpdateSubscriber subscriber;

	CancelClickListener(UpdateSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
