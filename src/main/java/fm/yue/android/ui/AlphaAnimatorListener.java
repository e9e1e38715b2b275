/*
 * Fades the main panel's avatar, favourites, user info and settings views together. On every frame
 * it copies the animator's current value into each view's alpha.
 */
package fm.yue.android.ui;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final MainFragment fragment;
    AlphaAnimatorListener(final MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animated value must be a Float, or this cast throws. The same value is applied to
        // all four views.
        final float fraction = (float) valueAnimator.getAnimatedValue();
        // The views are read from the fragment on every frame, so all four must be non-null for
        // the whole run; a null view fails here.
        ViewCompat.setAlpha(fragment.avatarView, fraction);
        ViewCompat.setAlpha(fragment.mFavor, fraction);
        ViewCompat.setAlpha(fragment.mUserInfo, fraction);
        ViewCompat.setAlpha(fragment.mSetting, fraction);
    }
}
