package fm.yue.android.ui;

import android.support.v4.j.dz;
import android.view.View;

class MaskHideListener implements dz {
    final ReadFragment$MaskPanel panel;

    MaskHideListener(ReadFragment$MaskPanel panel) {
        this.panel = panel;
    }

    @Override
    public void a(View view) {
        // nop
    }

    @Override
    public void b(View view) {
        // Only b hides the panel; a and c leave its visibility unchanged.
        panel.rootView.setVisibility(View.GONE);
    }

    @Override
    public void c(View view) {
        // nop
    }
}
