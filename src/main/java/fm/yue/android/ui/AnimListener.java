/*
 * Listens to the main panel's fade animator and turns the same four views that
 * AlphaAnimatorListener fades clickable when the fade starts and unclickable when it ends.
 */
package fm.yue.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * While the main panel's fade runs, its entries take clicks only when they show: they turn
 * unclickable as the fade ends and clickable again when it starts over.
 */
class AnimListener extends AnimatorListenerAdapter {
	final MainFragment fragment;

	AnimListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		setClickable(true);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		setClickable(false);
	}

	private void setClickable(boolean clickable) {
		for (View v : new View[] {fragment.avatarView, fragment.mFavor, fragment.mUserInfo, fragment.mSetting}) {
			// Null views are skipped, so a view that isn't bound yet doesn't stop the others from
			// updating.
			if (v != null) v.setClickable(clickable);
		}
	}
}
