package fm.yue.android.ui;

import android.support.v4.j.dz;
import android.view.View;

class MaskShowListener implements dz {
    final ReadFragment$MaskPanel panel;

    MaskShowListener(ReadFragment$MaskPanel panel) {
        this.panel = panel;
    }

    @Override
    public void a(View view) {
        // Both a and b make the panel visible, so it shows whichever of them is called.
        panel.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(View view) {
        panel.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void c(View view) {
        // nop
    }
}
