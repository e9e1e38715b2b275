/* Stand-in for ObservableScrollView's ObservableScrollViewCallbacks under the obfuscated name the app's code uses. */
package com.b.a.a.a;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

public interface a_2 extends ObservableScrollViewCallbacks {

    /** onScrollChanged */
    void a(int scrollY, boolean firstScroll, boolean dragging);

    /** onDownMotionEvent */
    void g_();

    /** onUpOrCancelMotionEvent */
    void a(f scrollState);

    @Override
    default void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        a(scrollY, firstScroll, dragging);
    }

    @Override
    default void onDownMotionEvent() {
        g_();
    }

    @Override
    default void onUpOrCancelMotionEvent(ScrollState scrollState) {
        a(scrollState == null ? null : f.valueOf(scrollState.name()));
    }
}
