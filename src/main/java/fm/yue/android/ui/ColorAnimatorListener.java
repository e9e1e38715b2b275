package fm.yue.android.ui;

import android.animation.ValueAnimator;

class ColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final MainFragment fragment;
    ColorAnimatorListener(final MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animated value must be a Float, or this cast throws. The same value is applied to
        // all four views.
        final float fraction = (float) valueAnimator.getAnimatedValue();
        android.support.v4.view.ViewCompat.setAlpha(fragment.avatarView, fraction);
        android.support.v4.view.ViewCompat.setAlpha(fragment.mFavor, fraction);
        android.support.v4.view.ViewCompat.setAlpha(fragment.mUserInfo, fraction);
        android.support.v4.view.ViewCompat.setAlpha(fragment.mSetting, fraction);
    }
}
