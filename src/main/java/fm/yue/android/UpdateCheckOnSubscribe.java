/*
 * Emits exactly one value, the installed app's version name read through context, and then
 * completes. If the subscriber has already unsubscribed, it emits nothing, not even the
 * completion.
 */
package fm.yue.android;

import fm.yue.base.BaseActivity;
import rx.Observable;
import rx.Subscriber;
import z.hol.utils.app.AppInfo;

/**
 * Emits the installed version name, which FetchUpdateFunc sends to the version check.
 */
class UpdateCheckOnSubscribe implements Observable.OnSubscribe<String> {
	final MainActivity activity;
	final BaseActivity context;

	UpdateCheckOnSubscribe(MainActivity activity, BaseActivity context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void call(Subscriber<? super String> subscriber) {
		if (!subscriber.isUnsubscribed()) {
			subscriber.onNext(AppInfo.getVersionName(context));
			subscriber.onCompleted();
		}
	}
}
