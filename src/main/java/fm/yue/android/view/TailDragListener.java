package fm.yue.android.view;

/**
 * Listener for a vertical drag on the reader's web view.
 */
public interface TailDragListener {

    /**
     * Receives the signed vertical distance of the drag, once per gesture.
     */
    public void onTailDrag(int distance);

}
