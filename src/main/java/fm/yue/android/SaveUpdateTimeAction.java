/*
 * Runs for each VersionInfo in the update check, recording now as the last check time so
 * checkUpdate's twelve-hour gate restarts, and storing the returned CSS.
 */
package fm.yue.android;

import fm.yue.android.model.VersionInfo;
import fm.yue.android.prefs.RenderStore;
import fm.yue.android.prefs.SettingStore;

import rx.functions.Action1;

class SaveUpdateTimeAction implements Action1 {
	final MainActivity activity;

	SaveUpdateTimeAction(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object o) {
		this.saveUpdateTime((VersionInfo) o);
	}

	public void saveUpdateTime(VersionInfo info) {
		SettingStore.getInstance().setLastUpdateCheckTime(System.currentTimeMillis());
		RenderStore.getInstance().setCss(info.css);
	}
}
