package fm.yue.ui;

import android.support.v4.j.dz;
import android.view.View;

/**
 * Both a and b set the toolbar visible, so either one shows it. c does nothing.
 */
class ShowAnimListener implements dz {

    final ToolbarHelper helper;

    ShowAnimListener(ToolbarHelper helper) {
        this.helper = helper;
    }

    @Override
    public void a(View view) {
        helper.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(View view) {
        helper.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void c(View view) {

    }
}
