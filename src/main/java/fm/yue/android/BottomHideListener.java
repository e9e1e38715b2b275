/*
 * Animation callback that removes the bottom bar from layout with View.GONE once a hide animation
 * finishes; start and cancel do nothing, so a cancelled hide leaves the bar as it was.
 */
package fm.yue.android;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class BottomHideListener implements ViewPropertyAnimatorListener {
    final MainActivity activity;

    BottomHideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        activity.mBottom.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(View view) {

    }
}
