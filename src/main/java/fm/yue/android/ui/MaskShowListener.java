package fm.yue.android.ui;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class MaskShowListener implements ViewPropertyAnimatorListener {
    final ReadFragment.MaskPanel panel;

    MaskShowListener(ReadFragment.MaskPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(View view) {
        // Both onAnimationStart and onAnimationEnd make the panel visible, so it shows whichever
        // of them is called.
        panel.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        panel.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(View view) {
        // nop
    }
}
