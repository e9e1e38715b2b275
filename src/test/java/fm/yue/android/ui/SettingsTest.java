/*
 * Exercises the settings screen: each preference click must write the value SettingStore reads
 * back. The reader on the main screen must pick up screen-awake and scrollbar changes only when
 * the settings screen is destroyed. open keeps the activity controller in a field so later tests
 * can reach the hosting activity for started intents and for the time picker fragment.
 */
package fm.yue.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.preference.Preference;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.view.View;
import android.view.WindowManager;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import fm.yue.android.MainActivity;
import fm.yue.android.R;
import fm.yue.android.TestServer;
import fm.yue.android.prefs.SettingStore;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ActivityController<SettingActivity> controller;

    /** Opens the settings screen and lets its fragment build the preferences. */
    private SettingsFragment open(Intent intent) {
        controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        // Idling lets the fragment transaction commit; without it, findFragmentByTag would return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("setting");
    }

    private SettingsFragment open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    @Test
    public void closingTheSettingsAppliesScreenAwakeAndScrollbarToTheReader() throws Exception {
        TestServer.get();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = mainController.get();
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((SimpleViewWithLoadingState) main.getSupportFragmentManager().findFragmentByTag("r_left").getView()
                .findViewById(R.id.pageview)).getDataView();
        // Keep-screen-on starts set, so clearing it later shows that the change was applied.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        main.findViewById(R.id.setting).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());

        SettingsFragment settings = open(started);
        SwitchPreferenceCompat hide = (SwitchPreferenceCompat) settings.findPreference("hide_article_scrollbar");
        // The switch starts checked, and unchecking it turns the scrollbar on: the store's
        // isArticleScrollbar is the inverse of this switch.
        assertTrue(hide.isChecked());
        settings.findPreference("screen_awake").performClick();
        hide.performClick();
        assertFalse(SettingStore.getInstance().isScreenAwake());
        assertTrue(SettingStore.getInstance().isArticleScrollbar());
        // the reader follows on the settings-changed event, sent when the settings close
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(page.isVerticalScrollBarEnabled());

        // Destroying the settings sends the settings-changed event, and only after it are the flag
        // cleared and the scrollbar enabled.
        controller.pause().stop().destroy();
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(page.isVerticalScrollBarEnabled());
        mainController.pause().stop().destroy();
    }

    @Test
    public void switchesAreStoredWhereSettingStoreReadsThem() {
        SettingsFragment settings = open();
        // Both switches start on and each click turns one off, so false in the store proves each
        // write reached it.
        settings.findPreference("auto_night_mode").performClick();
        settings.findPreference("read_alert").performClick();
        assertFalse(SettingStore.getInstance().isAutoNightMode());
        assertFalse(SettingStore.getInstance().isReadAlert());
    }

    @Test
    public void theAlertTimeIsShownAndPickedAsHourAndMinute() throws Exception {
        // The store holds hour and minute joined by a dash, and the summary shows them with a
        // colon and no padding, so "21-5" shows as "21:5".
        SettingStore.getInstance().setReadAlertTime("21-5");
        SettingsFragment settings = open();
        final Preference time = settings.findPreference("read_alert_time");
        // The summary is polled, not asserted at once, because it may be filled in after the
        // fragment is built.
        TestServer.await(() -> "21:5".equals(String.valueOf(time.getSummary())));

        time.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is held by the activity's framework fragment manager, not the support one
        // used for the settings fragment.
        TimePickerDialog picker = (TimePickerDialog) controller.get().getFragmentManager().findFragmentByTag("timepicker");
        RadialPickerLayout layout = (RadialPickerLayout) picker.getView().findViewById(R.id.time_picker);
        assertEquals(21, layout.getHours());
        assertEquals(5, layout.getMinutes());
        layout.setTime(new Timepoint(7, 45));
        picker.getView().findViewById(R.id.ok).performClick();
        // Picking 7:45 is written back in the store's dash form and shown in colon form.
        assertEquals("7-45", SettingStore.getInstance().getReadAlertTime());
        assertEquals("7:45", time.getSummary());
    }

    @Test
    public void ratingOpensTheMarketOrToastsWhenThereIsNone() {
        SettingsFragment settings = open();
        // With activity checking on, Robolectric throws when no activity resolves the intent,
        // which the screen answers with the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.findPreference("item_rating_yue").performClick();
        assertEquals(settings.getString(R.string.error_start_market), ShadowToast.getTextOfLatestToast());
        // with an app to take it, the market intent goes out
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        settings.findPreference("item_rating_yue").performClick();
        Intent market = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), market.getDataString());
    }

    @Test
    public void shareAppOpensTheShareChooserWithTheLink() {
        SettingsFragment settings = open();
        settings.findPreference("item_share_yue").performClick();
        // The chooser is started through posted work, so the looper is idled before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the share_text string, a space, then the link.
        assertEquals(settings.getString(R.string.share_text) + " http://reader.example", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
