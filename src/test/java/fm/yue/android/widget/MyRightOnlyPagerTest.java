/*
 * Checks MyRightOnlyPager's paging on the main_right layout inside a plain activity, with or
 * without its back page. Nothing draws the pager in these tests, so settle steps the paused
 * main-looper clock in 16 ms frames and calls computeScroll after each frame to run the scroller.
 * drag sends touch events through the activity at fixed time steps and then settles, so every
 * assertion reads the resting state.
 */
package fm.yue.android.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fm.yue.android.R;

/** The older screens' pager on their layout, in a plain activity; its scroller runs as time passes. */
@RunWith(RobolectricTestRunner.class)
public class MyRightOnlyPagerTest {

    private static MyRightOnlyPager pager(boolean withBack) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyRightOnlyPager pager = (MyRightOnlyPager) LayoutInflater.from(activity).inflate(R.layout.main_right, null);
        // Taking the back child out leaves a pager with no back page, for the fling test.
        if (!withBack) pager.removeView(pager.findViewById(R.id.back));
        activity.setContentView(pager);
        settle(pager);
        return pager;
    }

    private static void settle(MyRightOnlyPager pager) {
        // 150 frames of 16 ms is 2.4 s of clock, enough for the scroller to finish its animation.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** A finger down at the first x, moved through the others one step apart, up at the last. */
    private static void drag(MyRightOnlyPager pager, int stepMillis, int... xs) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first point is a down and the last an up; two points give a down and an up with
            // no moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            ((Activity) pager.getContext()).dispatchTouchEvent(MotionEvent.obtain(t, t + i * stepMillis, action, xs[i], 200, 0));
        }
        settle(pager);
    }

    @Test
    public void snapsLayoutsAndReleasesLandOnThePageOfTheState() {
        MyRightOnlyPager pager = pager(true);
        // The main child's left edge is the scroll position at which the main page counts as
        // shown.
        int main = pager.findViewById(R.id.main).getLeft();
        pager.snapToDestination();
        settle(pager);
        assertEquals(main, pager.getScrollX());

        pager.loadBack();
        settle(pager);
        // The extra layout pass must keep the pager on the back page, at scroll 0 and index 0.
        pager.requestLayout();
        settle(pager);
        assertEquals(0, pager.getScrollX());
        assertEquals(0, pager.getCurrentViewIndex());

        pager.loadMain();
        settle(pager);
        // a slow drag that shows the whole hint page loads the next and comes back to main
        drag(pager, 100, 300, 260, 220, 180, 140, 100, 60, 20, -20, -60);
        assertEquals(main, pager.getScrollX());
        assertEquals(1, pager.getCurrentViewIndex());
    }

    @Test
    public void aRightFlingWithoutABackPageStaysOnMain() {
        MyRightOnlyPager pager = pager(false);
        // a short pull to the left, then a quick flick to the right
        drag(pager, 50, 300, 250, 200, 150, 195, 240, 285, 295, 300);
        assertEquals(1, pager.getCurrentViewIndex());
    }
}
