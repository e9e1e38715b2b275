/*
 * Drives the profile screen end to end against the test server, from a signed-up account. Each
 * test opens the screen the way Navigator.openUserInfo does and polls with await until the
 * network-backed view matches. It then checks what reached the server through me(), which fetches
 * the live profile, and what reached the local store through SettingStore. Dialogs are found with
 * latestDialog, which also clears Robolectric's record, so each lookup sees only the dialog the
 * last click opened.
 */
package fm.yue.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fm.yue.android.Navigator;
import fm.yue.android.R;
import fm.yue.android.TestServer;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.ApiResponse;
import fm.yue.android.api.ApiService;
import fm.yue.android.api.DataExtractor;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.model.User;
import fm.yue.android.prefs.ProfileSaver;
import fm.yue.android.prefs.SettingStore;
import fm.yue.base.IdRes;
import z.hol.draft.widget.LabelEditText;

/** The profile screen as Navigator.openUserInfo opens it, on the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    ApiService api;

    @Before
    public void setUp() {
        // The test server is obtained before ApiClient.getService() so the service is created
        // while the server is already in place.
        TestServer.get();
        api = ApiClient.getService();
    }

    /**
     * Builds the activity from the exact intent Navigator records as started, so extras set by
     * openUserInfo reach it; setup() runs it through create, start, resume and visible.
     */
    private static UserInfoActivity open() {
        Navigator.openUserInfo(RuntimeEnvironment.getApplication(), true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        TestServer.await(condition);
    }

    private static Callable<Boolean> shows(final UserInfoActivity activity, final String nickname) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the shown text with equals, so a partially loaded or cached name does
                // not end the wait.
                return nickname.equals(activity.mNickname.getText().toString());
            }
        };
    }

    private User me() {
        // Blocking fetch of the live profile: failed calls go through RetryTransformer, and
        // DataExtractor unwraps the ApiResponse into its User, so the test sees the server's state
        // rather than the screen's.
        return api.getUserInfo().compose(RetryTransformer.<ApiResponse<User>>withRetry())
                .map(new DataExtractor<User>()).toBlocking().single();
    }

    private static AlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Resetting after the read means a later call cannot hand back this same dialog if a click
        // fails to open a new one.
        ShadowDialog.reset();
        return dialog;
    }

    private static void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs work the click posted, such as dismissal and result
        // callbacks, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheCachedProfileThenTheFreshOne() throws Exception {
        String phone = AccountScreensTest.signUp();
        User cached = new User();
        cached.nickname = "cached name";
        // The saved profile is what the screen can show before the network answers; its name
        // differs from the server's so the two loads can be told apart.
        new ProfileSaver().save(cached);

        Navigator.openUserInfo(RuntimeEnvironment.getApplication(), true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only create() is run here so the watcher can be attached before start; the assertion
        // expects the cached name among the recorded texts, so attaching later could miss it.
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class, intent).create();
        final UserInfoActivity activity = controller.get();
        final List<String> shown = new ArrayList<String>();
        activity.mNickname.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        controller.start().resume().visible();
        // The server-side name the test expects is "reader" plus the phone from index 7 on; for an
        // 11-digit number that is its last four digits.
        String fresh = "reader" + phone.substring(7);
        await(shows(activity, fresh));
        // The exact list proves the order: cached name first, then the fresh one, with no other
        // text set in between.
        assertEquals(Arrays.asList("cached name", fresh), shown);
        assertTrue(SettingStore.getInstance().getLastUserProfile().contains(fresh));
        assertEquals(View.VISIBLE, activity.mLoginOut.getVisibility());
        // With the flag passed as true, no done item is expected and the logout button is shown.
        assertNull(activity.findViewById(R.id.done));
    }

    @Test
    public void editsAreSavedFromTheToolbar() throws Exception {
        AccountScreensTest.signUp();
        final UserInfoActivity activity = open();
        await(shows(activity, me().nickname));

        activity.mNickname.performClick();
        activity.mNickname.setText("Night Ow");
        // The cursor goes after the eighth character, the end of "Night Ow", so the key event
        // appends an l and gives "Night Owl".
        activity.mNickname.setSelection(8);
        activity.mNickname.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L));

        activity.mGender.performClick();
        // Item 0 of the gender list is female; the server later stores that choice as "1".
        latestDialog().getListView().performItemClick(null, 0, 0);
        assertEquals(activity.getString(R.string.gender_female), activity.mGender.getText().toString());

        activity.mBirthday.performClick();
        AlertDialog birthday = latestDialog();
        ((MaterialNumberPicker) birthday.findViewById(R.id.yearPicker)).setValue(1990 - 1960 + 1);
        ((MaterialNumberPicker) birthday.findViewById(R.id.monthPicker)).setValue(5);
        ((MaterialNumberPicker) birthday.findViewById(R.id.dayPicker)).setValue(12);
        // The year picker counts so that 1990 - 1960 + 1, that is 31, reads back as 1990 in the
        // assertion below; month and day values are taken as they are.
        clickButton(birthday, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1990-5-12", activity.mBirthday.getText().toString());

        activity.mCity.performClick();
        AlertDialog city = latestDialog();
        final MaterialNumberPicker provinces = (MaterialNumberPicker) city.findViewById(R.id.provincePicker);
        final MaterialNumberPicker cities = (MaterialNumberPicker) city.findViewById(R.id.cityPicker);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The province list loads asynchronously, so the wait covers both the count of 3
                // and the listener being attached.
                return provinces.getMaxValue() == 3 && shadowOf(provinces).getOnValueChangeListener() != null;
            }
        });
        provinces.setValue(2);
        // setValue on a number picker does not notify its listener, so the change from 1 to 2 is
        // delivered by hand to make the city list reload.
        shadowOf(provinces).getOnValueChangeListener().onValueChange(provinces, 1, 2);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting until the picker maximum reaches 2 confirms that the cities of the new
                // province have arrived before one is picked.
                return cities.getMaxValue() == 2;
            }
        });
        cities.setValue(2);
        clickButton(city, DialogInterface.BUTTON_POSITIVE);
        assertEquals("River Province Willow Bend", activity.mCity.getText().toString());

        // Saving is triggered from the toolbar's next item; the screen finishes only after the
        // save, so isFinishing marks completion.
        activity.getToolbarHelper().getToolbar().getMenu().performIdentifierAction(IdRes.base_menu_next, 0);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("修改完成", ShadowToast.getTextOfLatestToast());
        // Each edited field is read back from the server, not from the screen, so all four changes
        // must have been sent.
        User me = me();
        assertEquals("Night Owl", me.nickname);
        assertEquals("1", me.gender);
        assertEquals("1990-5-12", me.birthday);
        assertEquals("River Province Willow Bend", me.location);
    }

    /** Whether the view shows an image Picasso loaded (not the placeholder), after Picasso downloaded more than before. */
    static Callable<Boolean> showsDownloaded(final android.widget.ImageView view, final int downloadsBefore) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The download count must grow past the earlier snapshot and the drawable must be
                // Picasso's own, so a placeholder or the local preview does not count.
                return com.squareup.picasso.Picasso.with(view.getContext()).getSnapshot().downloadCount > downloadsBefore
                        && view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
            }
        };
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndShownHereAndOnTheMainPanel() throws Exception {
        AccountScreensTest.signUp();
        final UserInfoActivity activity = open();
        // The main activity is built now so its header is alive when the avatar event arrives.
        fm.yue.android.MainActivity main = Robolectric.buildActivity(fm.yue.android.MainActivity.class).setup().get();
        // The count is taken before any avatar load, and it is the baseline for both image checks
        // below.
        int downloads = com.squareup.picasso.Picasso.with(activity).getSnapshot().downloadCount;
        await(shows(activity, me().nickname));
        activity.mAvatar.performClick();
        AlertDialog dialog = latestDialog();
        int gallery = -1;
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            // The gallery entry is found by its label, not by its position; if no label matches,
            // gallery stays -1.
            if (activity.getString(R.string.userinfo_gallery).equals(dialog.getListView().getItemAtPosition(i))) gallery = i;
        }
        dialog.getListView().performItemClick(null, gallery, gallery);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The stored profile gains an avatar path only after the upload returns.
                return SettingStore.getInstance().getLastUserProfile().contains("/avatar/");
            }
        });
        assertTrue(SettingStore.getInstance().getLastUserProfile().contains(me().avatar));
        // the server serves back the stored image under the URL it handed out, which replaces the local preview
        await(showsDownloaded(activity.mAvatar, downloads));
        // AvatarEvent: the main panel's header loads the stored profile's avatar
        await(showsDownloaded((android.widget.ImageView) main.findViewById(R.id.avatar), downloads));
        // The picked image is expected to remain in the cache directory as exactly one file whose
        // name starts with "gallery-".
        String[] picked = activity.getCacheDir().list();
        assertEquals(1, picked.length);
        assertTrue(picked[0].startsWith("gallery-"));
    }

    @Test
    public void theLabelStaysInPlaceWhileALongTextScrolls() {
        // A bare activity is enough because only the field's own drawing is checked, with no
        // profile screen involved.
        LabelEditText field = new LabelEditText(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        field.setLabel("Nickname");
        field.setSingleLine(true);
        field.setText("a nickname far longer than the field is wide");
        field.layout(0, 0, 200, 60);
        field.scrollTo(150, 0);
        final float[] shownAt = new float[1];
        field.draw(new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                // Canvas x is in content coordinates; subtracting the 150-pixel scroll gives the
                // label's on-screen position.
                if ("Nickname".equals(text.toString())) shownAt[0] = x - 150;
            }
        });
        // The label must sit at the left padding on screen, so it does not move with the scrolled
        // text.
        assertEquals(field.getPaddingLeft(), shownAt[0], 0f);
    }

    @Test
    public void logoutClearsTheToken() throws Exception {
        AccountScreensTest.signUp();
        UserInfoActivity activity = open();
        await(shows(activity, me().nickname));
        activity.mLoginOut.performClick();
        // Logout completes synchronously: finishing, toast and cleared token and profile are all
        // checked without waiting.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.c_user_logout_done), ShadowToast.getTextOfLatestToast());
        assertNull(SettingStore.getInstance().getToken());
        assertNull(SettingStore.getInstance().getLastUserProfile());
    }

    @Test
    public void aRejectedTokenSendsTheUserToLogin() throws Exception {
        // A token the server does not know makes the profile request fail, and the screen must
        // then hand over to login.
        SettingStore.getInstance().setToken("no-such-token");
        final UserInfoActivity activity = open();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
