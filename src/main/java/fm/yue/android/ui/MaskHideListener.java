package fm.yue.android.ui;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class MaskHideListener implements ViewPropertyAnimatorListener {
    final ReadFragment.MaskPanel panel;

    MaskHideListener(ReadFragment.MaskPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(View view) {
        // nop
    }

    @Override
    public void onAnimationEnd(View view) {
        // Only onAnimationEnd hides the panel; onAnimationStart and onAnimationCancel leave its
        // visibility unchanged.
        panel.rootView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(View view) {
        // nop
    }
}
