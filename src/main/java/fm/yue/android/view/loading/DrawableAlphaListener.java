/*
 * Update listener for fadeAnimator. It copies the animated value into alphaScale, which draw uses
 * to shrink the inner hole once the pulse has stopped, then redraws.
 */
package fm.yue.android.view.loading;

import android.animation.ValueAnimator;

class DrawableAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    final CircleLoadingDrawable drawable;

    DrawableAlphaListener(CircleLoadingDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        drawable.alphaScale = (Float) animation.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
