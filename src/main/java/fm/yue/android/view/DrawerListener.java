package fm.yue.android.view;

import android.view.View;

/**
 * Listener for drawer pager events.
 */
public interface DrawerListener {

    /**
     * Reports each scroll step of the pager with its view, offset and the state the move heads
     * for.
     */
    public void onPagerScrolled(View view, float offset, int nextState);

    public void onPagerStateChanged(int state);

    public void onPagerClosed(View view);

    public void onPagerOpened(View view);

}
