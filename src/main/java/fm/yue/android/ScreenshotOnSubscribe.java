/*
 * Captures the activity's current screen as a bitmap and lays it over the content as a full-size
 * ImageView, so a theme change can be applied underneath and then revealed by fading the overlay.
 * The ScreenshotHolder it emits carries the content group, the captured root, the overlay, its
 * drawable and the cache background color; ThemeApplyFunc and then FadeOutSubscriber consume it in
 * that order. It emits at most one holder, then completes.
 */
package fm.yue.android;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import fm.yue.android.prefs.SettingStore;
import fm.yue.android.view.DrawerLayoutParams;

import rx.Observable;
import rx.Subscriber;

class ScreenshotOnSubscribe implements Observable.OnSubscribe {
	final MainActivity activity;

	ScreenshotOnSubscribe(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object o) {
		this.captureScreenshot((Subscriber<? super ScreenshotHolder>) o);
	}

	public void captureScreenshot(final Subscriber<? super ScreenshotHolder> subscriber) {
		final ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
		// The first child of the content frame is the activity's own layout root, whose drawing
		// cache becomes the screenshot.
		final ViewGroup screenNode = (ViewGroup) contentView.getChildAt(0);

		screenNode.setDrawingCacheEnabled(true);
		screenNode.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
		final int cacheColor;
		// The cache background follows the night-mode setting as read at capture time: a light
		// gray when it is set, a dark gray otherwise.
		if (SettingStore.getInstance().isNightMode()) cacheColor = 0xffdddddd;
		else cacheColor = 0xff222222;
		screenNode.setDrawingCacheBackgroundColor(cacheColor);
		Bitmap bitmap = screenNode.getDrawingCache();

		ImageView fadeView = new ImageView(activity.activity);
		fadeView.setLayoutParams(new DrawerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		BitmapDrawable bd = new BitmapDrawable(activity.getResources(), bitmap);
		fadeView.setImageDrawable(bd);
		// If the subscriber has already unsubscribed, the overlay is never attached and nothing is
		// emitted, so no fade needs to remove it.
		if (!subscriber.isUnsubscribed()) {
			contentView.addView(fadeView);

			final ScreenshotHolder holder = new ScreenshotHolder();
			holder.group = contentView;
			holder.content = screenNode;
			holder.view = fadeView;
			holder.drawable = bd;
			holder.backgroundColor = cacheColor;

			subscriber.onNext(holder);
			subscriber.onCompleted();
		}
	}
}
