/*
 * A ViewDragHelper callback for one edge of YueDragLayout, where edgeGravity is LEFT or RIGHT. It
 * decides from layout.drawerMode and the lock whether a drawer may be captured. It moves drawers
 * and clamps their positions, and in mode 3 it drags the right drawer along with the left one. On
 * release it snaps a drawer to an open or resting left, and it also slides drawers
 * programmatically for open, close and delayed peek. Per-drawer isPeeked and isClosing flags in
 * DrawerLayoutParams are set here and decide whether onViewDragStateChanged reports to
 * layout.updateDrawerState. setDragHelper must run before any method that uses dragHelper.
 */
package fm.yue.android.view;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.Gravity;
import android.view.View;

/**
 * The implement of right and left drag view's main method.
 */
class DrawerDragCallback extends ViewDragHelper.Callback {

    final YueDragLayout layout;

    /**
     * Side this callback serves: it is compared with each child's drawer gravity in
     * tryCaptureView, and it picks which drawer openDrawer and closeDrawer move.
     */
    private final int edgeGravity;
    /**
     * A single runnable instance, so cancelPeek removes every pending post of it at once.
     */
    private final PeekRunnable peekRunnable = new PeekRunnable(this);
    /**
     * Null until setDragHelper; every method that touches it needs it set first.
     */
    private ViewDragHelper dragHelper;

    public DrawerDragCallback(YueDragLayout layout, int edgeGravity) {
        this.layout = layout;
        this.edgeGravity = edgeGravity;
    }

    public void setDragHelper(ViewDragHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    public boolean isDragging() {
        // True for any captured view, whether taken by touch or by captureChildView.
        return dragHelper.getCapturedView() != null;
    }

    public void cancelPeek() {
        layout.removeCallbacks(peekRunnable);
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Mode 3 allows both sides, mode 2 allows none, and any other mode allows only the right
        // side. captureChildView in onEdgeDragStarted and openDrawer takes a drawer without this
        // check.
        return (layout.drawerCallback == null || !layout.drawerCallback.isDrawerLocked())
                && layout.getDrawerGravity(child) == edgeGravity
                && (layout.drawerMode == 3 && edgeGravity == Gravity.LEFT
                || ((edgeGravity == Gravity.RIGHT) && layout.drawerMode != 2));
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // While the dragged drawer is peeking, it is captured again with the peek pointer id and
        // the state change is not reported. A closing drawer is also kept silent.
        boolean notifyState = true;
        // Null when nothing is captured; in that case the state is always reported.
        View drawerView = dragHelper.getCapturedView();
        if (drawerView != null) {
            DrawerLayoutParams lp = (DrawerLayoutParams) drawerView.getLayoutParams();
            if (lp.isPeeked) {
                // captureChildView runs onViewCaptured, which clears isPeeked and isClosing on
                // this drawer.
                dragHelper.captureChildView(drawerView, peekRunnable.pointerId);
                notifyState = false;
            } else if (lp.isClosing) {
                notifyState = false;
            }
        }

        if (notifyState) {
            layout.updateDrawerState(dragHelper, edgeGravity, state, drawerView);
        }
    }

    @Override
    public void onViewPositionChanged(View drawerView, int drawerViewLeft, int top, int dx, int dy) {
        final int childWidth = drawerView.getWidth();
        final int layoutWidth = layout.getWidth();

        // The view entering from the left.
        if (layout.checkDrawerGravity(drawerView, Gravity.LEFT)
                && layout.drawerMode == 3) {
            // Mode 3 needs a right drawer here; a null result would throw on the next line.
            final View rightDrawer = layout.findDrawerWithGravity(Gravity.RIGHT);
            final int rightDrawerLeft = rightDrawer.getLeft();
            // Resting left of the right drawer, the same value closeDrawer and onViewReleased use.
            // For example, width 1080, insets.left 40 and drawerOffset 20 give 1020.
            final int rightDrawerLeftWithDrawer = layoutWidth -
                    layout.drawerInsets.left * 2 + layout.drawerOffset;

            // A rightward step moves the right drawer by the full dx and releases the lock helper,
            // which notifies lockListener only if it was locked.
            if (dx >= 0) {
                ViewCompat.offsetLeftAndRight(rightDrawer, dx);
                layout.lockHelper.disable();
            } else {
                if (rightDrawerLeft > rightDrawerLeftWithDrawer) {
                    ViewCompat.offsetLeftAndRight(rightDrawer, dx);
                } else {
                    // At or left of rest, the step is max(dx, rightDrawerLeft - rest). At exactly
                    // 1020 with dx -25 this gives 0, so the drawer stops there.
                    ViewCompat.offsetLeftAndRight(rightDrawer, Math.max(dx, rightDrawerLeft - rightDrawerLeftWithDrawer));
                }
            }

            DrawerLayoutParams lp = (DrawerLayoutParams) rightDrawer.getLayoutParams();
            // Marks the right drawer as closing, the flag that onViewDragStateChanged and
            // openDrawer check.
            if (!lp.isClosing) {
                lp.isClosing = true;
            }

            // The right drawer's offset is recomputed from its new left, not from the dragged
            // view.
            final float offset =
                    layout.computeOffset(layoutWidth, childWidth, rightDrawer.getLeft(), false);
            layout.setDrawerViewOffset(rightDrawer, offset);
        }

        final float offset = layout.computeOffset(layoutWidth, childWidth, drawerViewLeft, false);
        layout.setDrawerViewOffset(drawerView, offset);

        // An offset of exactly 0 hides the drawer; any other value shows it.
        drawerView.setVisibility(offset == 0 ? View.INVISIBLE : View.VISIBLE);
        layout.invalidate();
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        DrawerLayoutParams lp = (DrawerLayoutParams) capturedChild.getLayoutParams();

        // A new capture starts with both flags cleared, so its state changes are reported.
        lp.isPeeked = false;
        lp.isClosing = false;

        int drawerGravity = layout.getDrawerGravity(capturedChild);
        if (drawerGravity == Gravity.LEFT) {
            layout.onDrawerCaptured(capturedChild, true);
        } else if (drawerGravity == Gravity.RIGHT
                && layout.drawerMode == 2) {
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        // The release decision combines fling direction with the offset stored by layout.
        final float offset = layout.getDrawerViewOffset(releasedChild);
        final int childWidth = releasedChild.getWidth();
        final int layoutWidth = layout.getWidth();

        int left;
        if (layout.checkDrawerGravity(releasedChild, Gravity.LEFT)) {
            // Left drawer: a rightward fling, or no fling with offset at most 0.5, sends it to the
            // resting left. Otherwise it goes to layoutWidth - childWidth. For example, with width
            // 1080, child 800, velocity 0 and offset 0.6, left becomes 280.
            boolean isClose = (xVelocity > 0) || (xVelocity == 0 && (offset <= 0.5f));
            left = isClose
                    ? layoutWidth - layout.drawerInsets.left * 2
                    + layout.drawerOffset
                    : layoutWidth - childWidth;
        } else if (layout.drawerMode == 2) {
            // Mode 2 right drawer: a leftward fling or offset above 0.5 brings it fully in at
            // layoutWidth - childWidth; otherwise it moves fully off at layoutWidth.
            left = (xVelocity < 0) || (xVelocity == 0 && (offset > .5f))
                    ? layoutWidth - childWidth
                    : layoutWidth;
        } else {
            // Other modes use the same test, but fall back to the resting left instead of
            // off-screen.
            left = (xVelocity < 0) || (xVelocity == 0 && (offset > 0.5f))
                    ? layoutWidth - childWidth
                    : layoutWidth - layout.drawerInsets.left * 2 + layout.drawerOffset;
        }

        settleAt(releasedChild, left);
    }

    void settleAt(View drawerView, int left) {
        DrawerLayoutParams lp = (DrawerLayoutParams) drawerView.getLayoutParams();

        // Clearing the peek flag lets the settle's state changes be reported.
        if (lp.isPeeked) {
            lp.isPeeked = false;
        }

        // ViewDragHelper accepts settleCapturedViewAt only while a release is in progress, so
        // settleAt is meant to be called from onViewReleased.
        dragHelper.settleCapturedViewAt(left, drawerView.getTop());
        layout.invalidate();
    }

    @Override
    public void onEdgeTouched(int edgeFlags, int pointerId) {
        if ((edgeFlags & ViewDragHelper.EDGE_LEFT) == ViewDragHelper.EDGE_LEFT && layout.drawerMode == 1) {
        }
    }

    /**
     * Runs closeDrawer(pointerId) 100 ms later. A second call before then changes pointerId for
     * every pending run.
     */
    public void peekDrawer(int pointerId) {
        peekRunnable.pointerId = pointerId;
        layout.postDelayed(peekRunnable, 100L);
    }

    /**
     * Target left is dragHelper.getEdgeSize() minus the drawer width for the left drawer, or the resting
     * left for the right drawer. Nothing moves unless a left drawer lies left of it, or a right
     * drawer right of it.
     */
    final void closeDrawer(int pointerId) {
        int edgeSize = dragHelper.getEdgeSize();
        int targetLeft;

        boolean isLeftDrawer = edgeGravity == Gravity.LEFT;

        View drawerView;
        if (isLeftDrawer) {
            drawerView = layout.findDrawerWithGravity(Gravity.LEFT);
            // For example, edge size 20 and width 800 give -780. With no left drawer the target is
            // edgeSize, but nothing moves.
            targetLeft = edgeSize + (drawerView != null ? -drawerView.getWidth() : 0);
        } else {
            drawerView = layout.findDrawerWithGravity(Gravity.RIGHT);
            // Same resting left as in onViewPositionChanged and onViewReleased.
            targetLeft = layout.getWidth() - layout.drawerInsets.left * 2 + layout.drawerOffset;
        }

        boolean shouldCloseImmediately = drawerView != null
                && ((isLeftDrawer && drawerView.getLeft() < targetLeft)
                || (!isLeftDrawer && drawerView.getLeft() > targetLeft));

        if (!shouldCloseImmediately) {
            return;
        }

        DrawerLayoutParams lp = (DrawerLayoutParams) drawerView.getLayoutParams();
        dragHelper.smoothSlideViewTo(drawerView, targetLeft, drawerView.getTop());

        // A valid pointer id marks the drawer peeking; INVALID_POINTER marks it closing. These
        // flags decide whether later state changes are reported.
        if (pointerId != ViewDragHelper.INVALID_POINTER) {
            lp.isPeeked = true;
            lp.isClosing = false;
        } else {
            lp.isPeeked = false;
            lp.isClosing = true;
        }

        layout.invalidate();
        layout.onDrawerMoved();
    }

    /**
     * Slides the left drawer to the resting left or the right drawer to layoutWidth. A valid
     * pointerId marks it peeking.
     */
    public void openDrawer(int pointerId) {
        View target;
        int targetLeft;

        boolean closing = false;
        boolean isLeftDrawer = edgeGravity == Gravity.LEFT;

        if (isLeftDrawer) {
            target = layout.findDrawerWithGravity(Gravity.LEFT);
            targetLeft = layout.getWidth()
                    - layout.drawerInsets.left * 2
                    + layout.drawerOffset;
        } else {
            target = layout.findDrawerWithGravity(Gravity.RIGHT);
            targetLeft = layout.getWidth();
            closing = true;
        }

        dragHelper.getEdgeSize();

        if (target != null) {
            DrawerLayoutParams lp = (DrawerLayoutParams) target.getLayoutParams();
            // With INVALID_POINTER, the right drawer is marked closing and the left one is not.
            if (pointerId != ViewDragHelper.INVALID_POINTER) {
                lp.isPeeked = true;
                lp.isClosing = false;
            } else {
                lp.isPeeked = false;
                lp.isClosing = closing;
            }

            // Only a drawer not marked closing is handed to dragHelper with pointerId. With no
            // drawer on this side nothing moves.
            if (!lp.isClosing) {
                dragHelper.captureChildView(target, pointerId);
            }

            // The slide runs whether or not the drawer was captured above.
            dragHelper.smoothSlideViewTo(target, targetLeft, target.getTop());
            layout.invalidate();
            layout.onDrawerMoved();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        if (layout.isDrawerView(child)) {
            final int width = child.getWidth();
            // For drawers, the range is width plus twice insets.left, e.g. 800 + 40 + 40 = 880;
            // other children return 0.
            return width + layout.drawerInsets.left + layout.drawerInsets.left;
        }
        return 0;
    }

    @Override
    public boolean onEdgeLock(int edgeFlags) {
        return false;
    }

    @Override
    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
        View toCapture;
        // The left edge picks the left drawer only in mode 2 and nothing otherwise; other edges
        // pick the right drawer. A drawer already held by dragHelper is not passed again.
        if ((edgeFlags & ViewDragHelper.EDGE_LEFT) == ViewDragHelper.EDGE_LEFT) {
            toCapture = layout.drawerMode == 2
                    ? layout.findDrawerWithGravity(Gravity.LEFT)
                    : null;
        } else {
            toCapture = layout.findDrawerWithGravity(Gravity.RIGHT);
        }
        if (toCapture != null && toCapture != dragHelper.getCapturedView()) {
            dragHelper.captureChildView(toCapture, pointerId);
        }
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        if (layout.checkDrawerGravity(child, Gravity.LEFT)) {
            // The left drawer in mode 3 moving left freezes once its left is at or below
            // clampThreshold. For example, threshold 100, childLeft 90 and dx -5 keep it at 90.
            if (layout.drawerMode == 3 && dx < 0) {
                int childLeft = child.getLeft();
                if (childLeft <= layout.clampThreshold) {
                    left = childLeft;
                }
            } else {
                // Elsewhere, the left drawer may not start past the layout's right edge.
                left = Math.min(left, layout.getWidth());
            }
        } else {
            final int width = layout.getWidth();
            // The right drawer is held between layoutWidth - childWidth and layoutWidth. For
            // example, 1080 and 800 give the range 280 to 1080.
            left = Math.max(width - child.getWidth(), Math.min(left, width));
        }
        return left;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top keeps every drag horizontal.
        return child.getTop();
    }


}
