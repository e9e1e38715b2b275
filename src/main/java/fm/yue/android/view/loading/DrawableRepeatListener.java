/*
 * Listener on pulseAnimator. It moves the drawable from SHOW to HIDE when the pulse starts, resets
 * scale to 1.0 on cancel, and advances the phase as repeats go by.
 */
package fm.yue.android.view.loading;

import android.animation.Animator;

class DrawableRepeatListener implements Animator.AnimatorListener {

    final CircleLoadingDrawable drawable;

    private int repeatCount;

    DrawableRepeatListener(CircleLoadingDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Starting at 2, the first repeat reaches 3 and advances the phase.
        repeatCount = 2;
        if (drawable.phase == CircleLoadingDrawable.PHASE_SHOW) {
            drawable.setPhase(CircleLoadingDrawable.PHASE_HIDE);
            drawable.invalidateSelf();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        drawable.scale = 1.0F;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // After the reset to 1, the phase advances on every second repeat. Each repeat is one 300
        // ms leg, so that is every 600 ms.
        repeatCount++;
        if (repeatCount > 2) {
            drawable.advancePhase();
            resetRepeatCount();
        }
    }

    private void resetRepeatCount() {
        repeatCount = 1;
    }
}
