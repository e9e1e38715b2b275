package fm.yue.android.view;

/**
 * Listener for drawer state changes.
 */
public interface DrawerStateListener {

    /**
     * Receives the drawer's new state value each time it changes.
     */
    public void onDrawerStateChanged(int state);

}
