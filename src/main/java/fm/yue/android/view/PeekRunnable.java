package fm.yue.android.view;

class PeekRunnable implements Runnable {

    final DrawerDragCallback callback;

    int flags;

    PeekRunnable(DrawerDragCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // flags becomes closeDrawer's peekDelay, so any value but -1 marks the drawer peeking.
        callback.closeDrawer(flags);
    }

}
