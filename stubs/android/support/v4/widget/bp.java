/*
 * Stand-in for the support library's android.support.v4.widget.ViewDragHelper.Callback under the
 * obfuscated name the app's code uses: each real callback calls the obfuscated override.
 */
package android.support.v4.widget;

import android.view.View;

public abstract class bp extends ViewDragHelper.Callback {

    /** tryCaptureView */
    public abstract boolean a(View child, int pointerId);

    /** onViewDragStateChanged */
    public void a(int state) {
    }

    /** onViewPositionChanged */
    public void a(View changedView, int left, int top, int dx, int dy) {
    }

    /** onViewCaptured */
    public void b(View capturedChild, int activePointerId) {
    }

    /** onViewReleased */
    public void a(View releasedChild, float xvel, float yvel) {
    }

    /** onEdgeTouched */
    public void a(int edgeFlags, int pointerId) {
    }

    /** onEdgeLock */
    public boolean b(int edgeFlags) {
        return false;
    }

    /** onEdgeDragStarted */
    public void b(int edgeFlags, int pointerId) {
    }

    /** getViewHorizontalDragRange */
    public int b(View child) {
        return 0;
    }

    /** clampViewPositionHorizontal */
    public int b(View child, int left, int dx) {
        return 0;
    }

    /** clampViewPositionVertical */
    public int a(View child, int top, int dy) {
        return 0;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return a(child, pointerId);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        a(state);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        a(changedView, left, top, dx, dy);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        b(capturedChild, activePointerId);
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        a(releasedChild, xvel, yvel);
    }

    @Override
    public final void onEdgeTouched(int edgeFlags, int pointerId) {
        a(edgeFlags, pointerId);
    }

    @Override
    public final boolean onEdgeLock(int edgeFlags) {
        return b(edgeFlags);
    }

    @Override
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        b(edgeFlags, pointerId);
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return b(child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return b(child, left, dx);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return a(child, top, dy);
    }
}
