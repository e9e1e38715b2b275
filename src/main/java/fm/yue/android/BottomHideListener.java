package fm.yue.android;

import android.support.v4.j.dz;
import android.view.View;

class BottomHideListener implements dz {
    final MainActivity activity;

    BottomHideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {

    }

    @Override
    public void b(View view) {
        activity.mBottom.setVisibility(View.GONE);
    }

    @Override
    public void c(View view) {

    }
}
