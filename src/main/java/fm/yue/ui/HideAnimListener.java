package fm.yue.ui;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Only onAnimationEnd changes visibility, setting it to GONE. onAnimationStart and
 * onAnimationCancel do nothing.
 */
class HideAnimListener implements ViewPropertyAnimatorListener {

    final ToolbarHelper helper;

    HideAnimListener(ToolbarHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        helper.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(View view) {

    }
}
