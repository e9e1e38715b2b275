package fm.yue.android.view;

import android.view.View;

/**
 * Listener for drawer pager events.
 */
public interface DrawerListener {

    /**
     * Reports each scroll step of the pager with its view and offset.
     */
    public void onPagerScrolled(View view, float offset, int dPosition);

    public void onPagerStateChanged(int state);

    public void onPagerClosed(View view);

    public void onPagerOpened(View view);

}
