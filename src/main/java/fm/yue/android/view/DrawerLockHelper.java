/*
 * Tracks a locked flag for YueDragLayout, starting locked. It notifies layout.lockListener only
 * when disable or enable actually flips the flag.
 */
package fm.yue.android.view;

/**
 * Class manage {@link YueDragLayout}'s drag helper lock state.
 */
class DrawerLockHelper {

    final YueDragLayout layout;

    private boolean locked = true;

    DrawerLockHelper(YueDragLayout layout) {
        this.layout = layout;
    }

    /**
     * Sets locked without calling lockListener.
     */
    public void reset() {
        this.locked = true;
    }

    public void disable() {
        if (locked) {
            locked = false;
            if (layout.lockListener != null) {
                layout.lockListener.onLockChanged(false);
            }
        }
    }

    public void enable() {
        if (!locked) {
            locked = true;
            if (layout.lockListener != null) {
                layout.lockListener.onLockChanged(true);
            }
        }
    }

}
