/* Stand-in for the support library's android.support.v4.widget.ViewDragHelper under the obfuscated name the app's code uses (the real helper is made by its static factory, so this holds one). */
package android.support.v4.widget;

import android.view.View;

public final class bm {

    private final ViewDragHelper helper;

    public bm(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** getCapturedView() */
    public View c() {
        return helper.getCapturedView();
    }

    /** captureChildView(View, int) */
    public void a(View child, int activePointerId) {
        helper.captureChildView(child, activePointerId);
    }

    /** settleCapturedViewAt(int, int) */
    public boolean a(int finalLeft, int finalTop) {
        return helper.settleCapturedViewAt(finalLeft, finalTop);
    }

    /** getEdgeSize() */
    public int b() {
        return helper.getEdgeSize();
    }

    /** smoothSlideViewTo(View, int, int) */
    public boolean a(View child, int finalLeft, int finalTop) {
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }
}
