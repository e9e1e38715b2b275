package fm.yue.ui;

import android.support.v4.j.dz;
import android.view.View;

/**
 * Only b changes visibility, setting it to GONE. a and c do nothing.
 */
class HideAnimListener implements dz {

    final ToolbarHelper helper;

    HideAnimListener(ToolbarHelper helper) {
        this.helper = helper;
    }

    @Override
    public void a(View view) {

    }

    @Override
    public void b(View view) {
        helper.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void c(View view) {

    }
}
