package fm.yue.android;

import android.support.v4.j.dz;
import android.view.View;

class BottomShowListener implements dz {
    final MainActivity activity;

    BottomShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.mBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(View view) {
        activity.mBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void c(View view) {

    }
}
