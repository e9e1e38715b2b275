/*
 * Reports one vertical drag per touch gesture to a TailDragListener. The down position is recorded
 * during interception, which ViewGroup dispatch runs for each ACTION_DOWN, and onTouchEvent
 * measures each move against it. Both touch methods return the superclass result, so the web
 * view's own scrolling still receives every event.
 */
package fm.yue.android.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.ksoichiro.android.observablescrollview.ObservableWebView;

public class YObservableWebView extends ObservableWebView {
    private TailDragListener tailDragListener;

    private PointF downPoint = new PointF();
    private float touchSlop;
    private float dragThreshold;
    private boolean dragging = false;

    public YObservableWebView(Context context) {
        super(context);
        init(context);
    }

    public YObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        // Example: a touch slop of 8 px gives a 24 px drag threshold.
        dragThreshold = 3 * touchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(event.getX(), event.getY());
                dragging = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float delta = event.getY() - downPoint.y;
                    // Only vertical travel from the down point counts. For example, moving from y
                    // 100 to 70 gives -30, which passes a 24 px threshold and is sent as -30.
                    // Dragging then blocks further calls until the next down, up or cancel.
                    if (Math.abs(delta) >= dragThreshold) {
                        dragging = true;
                        if (tailDragListener != null) {
                            tailDragListener.onTailDrag((int)delta);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    public TailDragListener getTailDragListener() {
        return tailDragListener;
    }

    public void setTailDragListener(TailDragListener tailDragListener) {
        this.tailDragListener = tailDragListener;
    }
}
