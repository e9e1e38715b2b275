package fm.yue.android.view;

class PeekRunnable implements Runnable {

    final DrawerDragCallback callback;

    int pointerId;

    PeekRunnable(DrawerDragCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any pointer id but INVALID_POINTER marks the drawer peeking.
        callback.closeDrawer(pointerId);
    }

}
