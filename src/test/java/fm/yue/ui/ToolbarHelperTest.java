/*
 * Checks ToolbarHelper against the toolbar inflated from the base layout under Robolectric. It
 * covers setting the title, turning the home affordance off and on, and hiding and showing the
 * toolbar with animation. Turning home off must hide the home title view and clear the navigation
 * icon, and turning it back on must restore both.
 */
package fm.yue.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fm.yue.base.IdRes;
import fm.yue.base.LayoutRes;

@RunWith(RobolectricTestRunner.class)
public class ToolbarHelperTest {

    @Test
    public void hidesShowsAndTogglesHome() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(LayoutRes.mj__layout_base);
        Toolbar toolbar = (Toolbar) activity.findViewById(IdRes.base_toolbar);
        // Gives the toolbar a navigation icon up front, so the null check after disabling home
        // shows the helper removed an icon that was there.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        ToolbarHelper helper = new ToolbarHelper(toolbar);

        helper.setTitle("Title");
        assertEquals("Title", helper.getTitleView().getText().toString());

        helper.setHomeEnabled(false);
        // Repeated on purpose: a second disable must not break the later re-enable, which still
        // has to bring the icon back.
        helper.setHomeEnabled(false);
        assertEquals(View.GONE, helper.getHomeTitleView().getVisibility());
        assertNull(toolbar.getNavigationIcon());
        helper.setHomeEnabled(true);
        assertEquals(View.VISIBLE, helper.getHomeTitleView().getVisibility());
        assertNotNull(toolbar.getNavigationIcon());

        helper.hideToolbar(true);
        // The hide is animated; advancing the paused main looper by 500 ms lets the animation and
        // its end callbacks run before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, toolbar.getVisibility());

        helper.showToolbar(true);
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // After showing, the toolbar must be back at its resting offset, not left translated by
        // the earlier hide.
        assertEquals(0f, toolbar.getTranslationY(), 0f);
    }
}
