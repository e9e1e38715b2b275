/*
 * Restyles MainActivity's views for a new theme while the screenshot overlay still covers them:
 * window background, both reading pages and fragments, action icon and badge backgrounds, and text
 * tints. It runs on the main thread inside the theme pipeline and passes the same ScreenshotHolder
 * on to FadeOutSubscriber.
 */
package fm.yue.android;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import fm.yue.android.event.ThemeChangedEvent;
import fm.yue.android.util.NightModeHelper;

import rx.functions.Func1;

class ThemeApplyFunc implements Func1 {
	final MainActivity activity;
	final ThemeChangedEvent theme;

	ThemeApplyFunc(MainActivity activity, ThemeChangedEvent theme) {
		this.activity = activity;
		this.theme = theme;
	}

	@Override
	public Object call(Object o) {
		return applyTheme((ScreenshotHolder) o);
	}

	public ScreenshotHolder applyTheme(ScreenshotHolder holder) {
		// The reading color is loaded once and used both for the window background and as the
		// holder's recorded color below.
		final int bgColor = ContextCompat.getColor(activity.activity, R.color.m_reading_cm);
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(bgColor));

		activity.mLeftPage.applyReadingColor(theme.nightMode);
		activity.mRightPage.applyReadingColor(theme.nightMode);
		activity.mainFragment.setBottomVisible(theme.nightMode);
		activity.leftFragment.applyTheme(theme.nightMode);
		activity.rightFragment.applyTheme(theme.nightMode);

		// A separate getDrawable call per view gives each view its own Drawable instance instead
		// of one object set as background on several views.
		Drawable normal = ContextCompat.getDrawable(activity.activity, R.drawable.ic_icon);
		activity.mLikeIcon.setBackground(normal);
		normal = ContextCompat.getDrawable(activity.activity, R.drawable.ic_icon);
		activity.mShareIcon.setBackground(normal);
		normal = ContextCompat.getDrawable(activity.activity, R.drawable.ic_icon);
		activity.mCommentIcon.setBackground(normal);
		normal = ContextCompat.getDrawable(activity.activity, R.drawable.s_at);
		activity.mLikeCount.setBackground(normal);
		normal = ContextCompat.getDrawable(activity.activity, R.drawable.s_at);
		activity.mCommentCount.setBackground(normal);

		// Like and comment are tinted recursively with the badge color, share uses tintTextViews
		// without a color, and the toolbar gets the home text color.
		NightModeHelper.tintTextViewsRecursive(activity.activity, (ViewGroup) activity.mLike, R.color.h_at);
		NightModeHelper.tintTextViewsRecursive(activity.activity, (ViewGroup) activity.mComment, R.color.h_at);
		NightModeHelper.tintTextViews(activity.activity, (ViewGroup) activity.mShare);
		NightModeHelper.tintTextViewsRecursive(activity.activity, activity.getToolbarHelper().getToolbar(), R.color.h_home_text);

		// Replaces the color chosen at capture with the new reading color before the holder moves
		// on.
		holder.backgroundColor = bgColor;
		return holder;
	}
}
