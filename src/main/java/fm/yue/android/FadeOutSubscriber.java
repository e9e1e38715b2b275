/*
 * Receives each ScreenshotHolder after the new theme is applied and fades its overlay image to
 * transparent over 200 ms; FadeOutListener removes the overlay when the fade ends, and completion
 * and errors are ignored.
 */
package fm.yue.android;

import android.support.v4.view.ViewCompat;

import rx.Subscriber;

class FadeOutSubscriber extends Subscriber {
	final MainActivity activity;

	FadeOutSubscriber(MainActivity activity) {
		this.activity = activity;
	}

	@Override public void onCompleted() {}
	@Override public void onError(Throwable e) {}
	@Override public void onNext(Object o) {
		this.fadeOutAndRemove((ScreenshotHolder) o);
	}

	public void fadeOutAndRemove(final ScreenshotHolder holder) {
		holder.view.setDrawingCacheEnabled(false);
		ViewCompat.animate(holder.view)
		  .alpha(0f)
		  .setDuration(200L)
		  .setListener(new FadeOutListener(this, holder));
	}
}
