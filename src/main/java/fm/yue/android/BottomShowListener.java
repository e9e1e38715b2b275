/*
 * Animation callback for showing the bottom bar: it is made visible as soon as the animation
 * starts, so the animated change can be seen, and set visible again when it ends; cancellation
 * does nothing.
 */
package fm.yue.android;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class BottomShowListener implements ViewPropertyAnimatorListener {
    final MainActivity activity;

    BottomShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {
        activity.mBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.mBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(View view) {

    }
}
