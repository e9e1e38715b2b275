/*
 * Places the bottom action bar and hides it fully, so it stays invisible until a lock change fades
 * it in.
 */
package fm.yue.android;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

class HideBottomRunnable implements Runnable {
	final MainActivity activity;

	HideBottomRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// For a 1000 px layout the margin is round(99.99999…) = 100; with a 60 px bar bottomMargin
		// becomes 70, centering the bar on that line.
		int margin = Math.round(activity.mDragLayout.getHeight() * 0.19999999F * 0.5f);
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) activity.mBottom.getLayoutParams();
		mlp.bottomMargin = margin - activity.mBottom.getHeight() / 2;

		activity.mBottom.setVisibility(View.GONE);
		ViewCompat.setAlpha(activity.mBottom, 0f);
	}
}
