package fm.yue.android.view.loading;

import android.animation.ValueAnimator;

class DrawableScaleListener implements ValueAnimator.AnimatorUpdateListener {

    final CircleLoadingDrawable drawable;

    DrawableScaleListener(CircleLoadingDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Copies the pulse value, between 1.0 and pulseScales[1], into scale and redraws.
        drawable.scale = (Float) animation.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
