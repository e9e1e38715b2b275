package fm.yue.ui;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Both onAnimationStart and onAnimationEnd set the toolbar visible, so either one shows it.
 * onAnimationCancel does nothing.
 */
class ShowAnimListener implements ViewPropertyAnimatorListener {

    final ToolbarHelper helper;

    ShowAnimListener(ToolbarHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(View view) {
        helper.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        helper.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(View view) {

    }
}
