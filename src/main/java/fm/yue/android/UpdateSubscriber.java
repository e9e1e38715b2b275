/*
 * Receives the VersionInfo ending MainActivity.checkUpdate on the main thread and, only when an
 * update is needed, shows a dialog with the server description or a built-in fallback message;
 * confirm opens the update address through UpdateClickListener. With logging enabled it also logs
 * the version and CSS, whether or not an update is needed.
 */
package fm.yue.android;

import android.text.TextUtils;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.VersionInfo;
import fm.yue.cache.Logger;
import fm.yue.widget.dialog.AlertDialogBuilder;

class UpdateSubscriber extends ApiSubscriber {
	final MainActivity activity;

	UpdateSubscriber(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object o) {
		this.showUpdateInfo((VersionInfo) o);
	}

	public void showUpdateInfo(VersionInfo info) {
		if (info.updateNeeded) {
			final AlertDialogBuilder builder = new AlertDialogBuilder(activity.activity);
			builder.setTitle(R.string.m_update_title);
			String desc = info.description;
			if (TextUtils.isEmpty(desc)) desc = "有新测试版!";
			builder.setMessage(desc);
			builder.setPositiveButton(R.string.u_confirm, new UpdateClickListener(this, info));
			builder.setNegativeButton(R.string.u_cancel, new CancelClickListener(this));
			builder.show();
		}
		if (Logger.isEnabled()) {
			Logger.getInstance().debug("uv: " + info.version);
			Logger.getInstance().debug(" -- css --: " + info.css);
		}
	}
}
