/*
 * Lays out a main page and two full-size cards that move horizontally, one ViewDragHelper per
 * gravity. Drags and programmatic slides both end in updateDrawerState. When a helper goes idle,
 * it judges from the card's left edge whether the card opened, closed or only moved. It then swaps
 * gravities, repositions both cards and updates drawerMode. Each card's slideOffset in its layout
 * params keeps its position across layout passes. DrawerLockHelper is disabled while a card moves
 * or the main page shows, and enabled once a card rests open.
 */
package fm.yue.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The main page with two reading cards over it. Both cards rest on the right: the card with
 * gravity RIGHT is the next one, the card with gravity LEFT the current one, and the two swap
 * roles each time a card opens or closes.
 * <p>
 * States (getState, drawerMode): 1 the main page, the next card peeking at the right edge; 2 a
 * card open for reading, the next card hidden off the right edge; 3 a card open and the next one
 * peeking, ready to be dragged in.
 */
public class YueDragLayout extends ViewGroup {

    static final int[] LAYOUT_ATTRS = new int[] {android.R.attr.layout_gravity};

    DrawerCallback drawerCallback;
    /**
     * Starts in state 1, the main page.
     */
    int drawerMode = 1;
    /**
     * Only left is set. It is 12dp, used twice in restLeft.
     */
    final Rect drawerInsets = new Rect();
    /**
     * Added to the rest position. It is 0 unless assigned elsewhere.
     */
    int drawerOffset;
    final DrawerLockHelper lockHelper = new DrawerLockHelper(this);
    /**
     * Set in onLayout to the left edge of a fully open card, width minus the card's width.
     */
    int clampThreshold;
    LockListener lockListener;
    DrawerListener dragListener;

    /**
     * leftHelper moves the current (LEFT) card and rightHelper the next (RIGHT) card. Each
     * callback is told its gravity and its helper.
     */
    final ViewDragHelper leftHelper;
    final ViewDragHelper rightHelper;
    final DrawerDragCallback leftCallback;
    final DrawerDragCallback rightCallback;

    /** Moves settling cards on each animation frame until they rest. */
    final Runnable settleTask = new Runnable() {
        @Override
        public void run() {
            // Reposts itself each frame until neither helper is still settling.
            if (continueSettling()) ViewCompat.postOnAnimation(YueDragLayout.this, this);
        }
    };

    public YueDragLayout(Context context) {
        this(context, null);
    }

    public YueDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // For example, at density 3 this is 36px.
        drawerInsets.left = Math.round(12 * density);
        leftCallback = new DrawerDragCallback(this, Gravity.LEFT);
        rightCallback = new DrawerDragCallback(this, Gravity.RIGHT);
        leftHelper = ViewDragHelper.create(this, 1f, leftCallback);
        rightHelper = ViewDragHelper.create(this, 1f, rightCallback);
        // Each helper tracks only its own edge.
        leftHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        rightHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_RIGHT);
        leftCallback.setDragHelper(leftHelper);
        rightCallback.setDragHelper(rightHelper);
        // state 1 unlocked, as after a close; no listener is set yet, so nothing is told
        lockHelper.disable();
    }

    public void setDragListener(DrawerListener listener) {
        dragListener = listener;
    }

    public void setLockListener(LockListener listener) {
        lockListener = listener;
    }

    public int getState() {
        return drawerMode;
    }

    public View getDrawerView(int gravity) {
        return findDrawerWithGravity(gravity);
    }

    /** Slides the next card in and opens it. */
    public void openDrawer() {
        // Targets the fully open position. When rightHelper goes idle there, updateDrawerState
        // calls onDrawerOpened.
        View next = findDrawerWithGravity(Gravity.RIGHT);
        if (next != null) {
            lockHelper.disable(); // the current card's controls hide, as when it is dragged
            clearFlags(next);
            // A card hidden by moveDrawer is INVISIBLE, so it must be shown before it slides.
            next.setVisibility(VISIBLE);
            rightHelper.smoothSlideViewTo(next, getWidth() - next.getWidth(), next.getTop());
            // Starts the per-frame settle loop that advances the slide.
            onDrawerMoved();
        }
    }

    public void closeDrawer() {
        closeDrawer(true);
    }

    /** Puts the current card back to rest, which shows the main page. */
    public void closeDrawer(boolean animate) {
        View current = findDrawerWithGravity(Gravity.LEFT);
        // In state 1 no card is open, so there is nothing to close.
        if (current == null || drawerMode == 1) return;
        if (animate) {
            clearFlags(current);
            // When leftHelper rests at restLeft, updateDrawerState treats the card as closed.
            leftHelper.smoothSlideViewTo(current, restLeft(), current.getTop());
            onDrawerMoved();
        } else {
            // No helper state change follows an instant move, so the role swap is done here.
            moveDrawer(current, restLeft());
            onDrawerClosed(current);
        }
    }

    /** Shows the edge of the card with this gravity, if it is hidden off the right edge. */
    public void peekDrawer(int gravity, boolean animate) {
        View drawer = findDrawerWithGravity(gravity);
        // Before the first layout, widths are 0. A card whose left is already inside the width is
        // already showing.
        if (drawer == null || !ViewCompat.isLaidOut(this) || drawer.getLeft() < getWidth()) return;
        if (animate) {
            (gravity == Gravity.LEFT ? leftCallback : rightCallback).closeDrawer(ViewDragHelper.INVALID_POINTER);
        } else {
            moveDrawer(drawer, restLeft());
        }
        // A card is open and the next one now shows its edge.
        if (drawerMode == 2) drawerMode = 3;
    }

    /** A card moved by the layout itself reports its state change again. */
    private void clearFlags(View drawer) {
        DrawerLayoutParams lp = (DrawerLayoutParams) drawer.getLayoutParams();
        lp.isPeeked = false;
        lp.isClosing = false;
    }

    int restLeft() {
        // For example, a width of 1080, a 36px inset and an offset of 0 give 1008, so 72px of the
        // card show.
        return getWidth() - drawerInsets.left * 2 + drawerOffset;
    }

    int getDrawerGravity(View child) {
        return ((DrawerLayoutParams) child.getLayoutParams()).gravity;
    }

    boolean checkDrawerGravity(View child, int gravity) {
        return getDrawerGravity(child) == gravity;
    }

    boolean isDrawerView(View child) {
        int gravity = getDrawerGravity(child);
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    /**
     * Returns the first child with that gravity, or null if there is none.
     */
    View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (checkDrawerGravity(child, gravity)) return child;
        }
        return null;
    }

    /** How far a card at this left is open: 0 off the right edge, 1 fully open. */
    float computeOffset(int layoutWidth, int childWidth, int left, boolean clamp) {
        // childWidth 0 gives 0, which avoids division by zero. For example, a width of 1080, a
        // child of 1080 and a left of 1008 give 72/1080 ≈ 0.067. A left of 0 gives 1.
        float offset = childWidth == 0 ? 0 : (layoutWidth - left) / (float) childWidth;
        return Math.max(0f, Math.min(1f, offset));
    }

    /** Keeps the card's offset for layout and tells the listener, with the state a move heads for. */
    void setDrawerViewOffset(View drawer, float offset) {
        DrawerLayoutParams lp = (DrawerLayoutParams) drawer.getLayoutParams();
        // Equal offsets return early, so the listener is not told twice.
        if (lp.slideOffset == offset) return;
        lp.slideOffset = offset;
        if (dragListener != null) {
            // A moving RIGHT card heads for state 2 (open). A moving LEFT card heads for state 1
            // (closed).
            dragListener.onPagerScrolled(drawer, offset, checkDrawerGravity(drawer, Gravity.RIGHT) ? 2 : 1);
        }
    }

    float getDrawerViewOffset(View drawer) {
        return ((DrawerLayoutParams) drawer.getLayoutParams()).slideOffset;
    }

    /** Dragging the current card hides the reading controls. */
    void onDrawerCaptured(View drawer, boolean captured) {
        // Releasing a card does nothing here; the state is settled when the helper goes idle.
        if (captured) lockHelper.disable();
    }

    void onDrawerMoved() {
        // Removing first keeps at most one settle task pending.
        removeCallbacks(settleTask);
        ViewCompat.postOnAnimation(this, settleTask);
    }

    /** A drag helper's state changed; a card that came to rest may have opened or closed. */
    void updateDrawerState(ViewDragHelper dragger, int gravity, int state, View drawer) {
        if (state == ViewDragHelper.STATE_IDLE && drawer != null) {
            int left = drawer.getLeft();
            // A RIGHT card at or past the fully open position has opened.
            if (gravity == Gravity.RIGHT && left <= getWidth() - drawer.getWidth()) {
                onDrawerOpened(drawer);
            } else if (gravity == Gravity.LEFT && left >= restLeft()) {
                onDrawerClosed(drawer);
            } else if (gravity == Gravity.LEFT) {
                // The current card was dragged but let go short of rest, so it stays open and its
                // controls return.
                lockHelper.enable();
            } else if (drawerMode != 1) {
                // The next card moved without opening. It is state 3 if its edge still shows
                // inside the width, otherwise 2. In state 1 this is skipped.
                drawerMode = left < getWidth() ? 3 : 2;
            }
        }
        // Called on every state change, including drag starts and settles, not only on rest.
        if (dragListener != null) dragListener.onPagerStateChanged(state);
    }

    private void onDrawerOpened(View drawer) {
        View previous = findDrawerWithGravity(Gravity.LEFT);
        ((DrawerLayoutParams) drawer.getLayoutParams()).gravity = Gravity.LEFT;
        if (previous != null) {
            ((DrawerLayoutParams) previous.getLayoutParams()).gravity = Gravity.RIGHT;
            // The former current card becomes the next card. It is drawn in front so it can later
            // slide over, and it is hidden off the right edge.
            bringChildToFront(previous);
            moveDrawer(previous, getWidth());
        }
        drawerMode = 2;
        // the listener first: the lock's listener then shows the controls of the card now current
        if (dragListener != null) dragListener.onPagerOpened(drawer);
        lockHelper.enable();
    }

    private void onDrawerClosed(View drawer) {
        View next = findDrawerWithGravity(Gravity.RIGHT);
        ((DrawerLayoutParams) drawer.getLayoutParams()).gravity = Gravity.RIGHT;
        bringChildToFront(drawer);
        moveDrawer(drawer, restLeft());
        if (next != null) {
            ((DrawerLayoutParams) next.getLayoutParams()).gravity = Gravity.LEFT;
            moveDrawer(next, getWidth());
        }
        drawerMode = 1;
        lockHelper.disable();
        if (dragListener != null) dragListener.onPagerClosed(drawer);
    }

    /** Places a card at once; off the right edge it is hidden. */
    private void moveDrawer(View drawer, int left) {
        // Shifts by the difference, so the card lands at left whatever its current position.
        ViewCompat.offsetLeftAndRight(drawer, left - drawer.getLeft());
        float offset = computeOffset(getWidth(), drawer.getWidth(), left, false);
        setDrawerViewOffset(drawer, offset);
        // An offset of 0 means fully off the right edge, so the card is hidden.
        drawer.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
    }

    boolean continueSettling() {
        // Both helpers are evaluated before the OR. Writing them inside one expression would skip
        // rightHelper whenever leftHelper is still settling.
        boolean left = leftHelper.continueSettling(true);
        boolean right = rightHelper.continueSettling(true);
        return left || right;
    }

    @Override
    public void computeScroll() {
        // Redraws also advance settling, alongside settleTask.
        if (continueSettling()) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both helpers see every event, for the same reason as in continueSettling.
        boolean left = leftHelper.shouldInterceptTouchEvent(ev);
        boolean right = rightHelper.shouldInterceptTouchEvent(ev);
        return left || right;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        leftHelper.processTouchEvent(ev);
        rightHelper.processTouchEvent(ev);
        // Returns true to keep receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            DrawerLayoutParams lp = (DrawerLayoutParams) child.getLayoutParams();
            // Every child is sized exactly to the layout minus its margins.
            child.measure(MeasureSpec.makeMeasureSpec(width - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            DrawerLayoutParams lp = (DrawerLayoutParams) child.getLayoutParams();
            // Cards are placed from slideOffset so that relayouts keep them where they were
            // dragged. Offset 1 gives width minus the card's width, and offset 0 gives width, off
            // the edge. Other children use their left margin.
            int left = isDrawerView(child)
                    ? width - Math.round(lp.slideOffset * child.getMeasuredWidth()) : lp.leftMargin;
            child.layout(left, lp.topMargin, left + child.getMeasuredWidth(), lp.topMargin + child.getMeasuredHeight());
            if (isDrawerView(child)) clampThreshold = width - child.getMeasuredWidth();
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new DrawerLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DrawerLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Copies whatever parameters a child brings into DrawerLayoutParams, keeping margins when
        // there are any.
        return p instanceof DrawerLayoutParams ? new DrawerLayoutParams((DrawerLayoutParams) p)
                : p instanceof MarginLayoutParams ? new DrawerLayoutParams((MarginLayoutParams) p)
                : new DrawerLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof DrawerLayoutParams;
    }
}
