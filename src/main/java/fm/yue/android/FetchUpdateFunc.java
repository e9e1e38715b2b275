/*
 * Maps the version string emitted at the start of MainActivity.checkUpdate to the server's
 * version-check request, sent with this device's id and the platform name, so flatMap subscribes
 * to that response observable in its place.
 */
package fm.yue.android;

import android.content.Context;

import fm.yue.android.api.ApiClient;
import fm.yue.android.api.ApiResponse;
import fm.yue.android.model.VersionInfo;
import fm.yue.base.device.DeviceUtils;

import rx.Observable;
import rx.functions.Func1;

class FetchUpdateFunc implements Func1 {
	final MainActivity activity;
	final Context context;

	FetchUpdateFunc(MainActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public Object call(Object o) {
		return this.fetchUpdate((String) o);
	}

	public Observable<ApiResponse<VersionInfo>> fetchUpdate(String version) {
		return ApiClient.getService().checkVersion(version, DeviceUtils.getDeviceId(context), "android");
	}
}
