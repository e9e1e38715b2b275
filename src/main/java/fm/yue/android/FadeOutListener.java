package fm.yue.android;

import android.support.v4.j.dz;
import android.view.View;

class FadeOutListener implements dz {
	final FadeOutSubscriber subscriber;
	final ScreenshotHolder holder;

	FadeOutListener(FadeOutSubscriber subscriber, ScreenshotHolder holder) {
		this.subscriber = subscriber;
		this.holder = holder;
	}

	@Override public void a(View view) {}

	/**
	 * Removes the screenshot overlay from the content view. The other two callbacks do nothing.
	 */
	@Override public void b(View view) {holder.group.removeView(holder.view);}

	@Override public void c(View view) {}
}
