package fm.yue.android.view;

/**
 * Callback notified when the drag lock state of {@link YueDragLayout} changes.
 */
public interface LockListener {

    /**
     * locked is true when the lock becomes engaged, false when released.
     */
    public void onLockChanged(boolean locked);

}
