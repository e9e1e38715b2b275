/*
 * Ends a screenshot overlay's fade-out by removing the overlay view from the group it was added
 * to, both taken from the ScreenshotHolder; animation start and cancel do nothing.
 */
package fm.yue.android;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class FadeOutListener implements ViewPropertyAnimatorListener {
	final FadeOutSubscriber subscriber;
	final ScreenshotHolder holder;

	FadeOutListener(FadeOutSubscriber subscriber, ScreenshotHolder holder) {
		this.subscriber = subscriber;
		this.holder = holder;
	}

	@Override public void onAnimationStart(View view) {}

	@Override public void onAnimationEnd(View view) {holder.group.removeView(holder.view);}

	@Override public void onAnimationCancel(View view) {}
}
