/*
 * Handles the update dialog's confirm button by opening the address from the version info, or a
 * fixed fallback address when the server sent none.
 */
package fm.yue.android;

import android.content.DialogInterface;
import android.text.TextUtils;

import fm.yue.android.model.VersionInfo;

class UpdateClickListener implements DialogInterface.OnClickListener {
	final UpdateSubscriber parent;
	final VersionInfo info;

	UpdateClickListener(UpdateSubscriber parent, VersionInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String url = info.url;
		if (TextUtils.isEmpty(url)) url = "http://reader.example";
		Navigator.openUrl(parent.activity.activity, url);
	}
}
