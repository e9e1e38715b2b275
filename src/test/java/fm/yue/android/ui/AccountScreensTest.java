/*
 * Walks through the account screens on the test server: sign-up with a requested verification
 * code, login, password retrieval and password change. Each test builds real activities with
 * Robolectric, follows the intents they start through next, and waits with TestServer.await for
 * results that arrive asynchronously as toasts, finishing activities or dialogs. Phones come from
 * a JVM-wide counter, so accounts made by different tests never collide on the shared server.
 * After each step the test checks the token held in SettingStore.
 */
package fm.yue.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fm.yue.android.R;
import fm.yue.android.TestServer;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.ApiService;
import fm.yue.android.prefs.SettingStore;

/** Log in, sign up, retrieve and change the password through the screens, on the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Shared by every test in the JVM; only newPhone changes it, under the class lock.
     */
    private static int nextPhone = 0;

    ApiService api;

    @Before
    public void setUp() {
        TestServer.get();
        api = ApiClient.getService();
    }

    /** A phone no other test in this JVM uses. */
    static synchronized String newPhone() {
        // Four fixed digits plus a seven-digit counter make an 11-digit phone; e.g. the first call
        // gives 13970000001.
        return String.format("1397%07d", ++nextPhone);
    }

    /** Signs up a new phone through the client; returns the phone. */
    static String signUp() {
        String phone = newPhone();
        // The password it signs up with is secret1, as the later successful logins show.
        TestServer.signUp(phone);
        return phone;
    }

    static void awaitToast(final String text) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static void awaitFinished(final Activity activity) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Taps "get code" and reads the code from the toast the app shows while its log is on. */
    private static String requestCode(Activity activity) throws Exception {
        activity.findViewById(R.id.btn_send).performClick();
        // The code is read from the toast the app's log shows; e.g. a toast containing
        // value='123456' yields 123456.
        final Pattern pattern = Pattern.compile("value='(\\d+)'");
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String toast = ShadowToast.getTextOfLatestToast();
                // A toast from an earlier step may still be the latest, so the wait lasts until
                // one contains a code.
                return toast != null && pattern.matcher(toast).find();
            }
        });
        // The send button stays disabled once a code has been requested.
        assertFalse(activity.findViewById(R.id.btn_send).isEnabled());
        Matcher m = pattern.matcher(ShadowToast.getTextOfLatestToast());
        // A fresh matcher has to run find again before group can be read.
        m.find();
        return m.group(1);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Builds the target from the very intent the source started, so its extras reach the new
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void registerWithARequestedCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mRegisterAction.performClick();
        RegisterActivity activity = next(login, RegisterActivity.class);

        // A four-digit phone is rejected on the screen with a toast, and the send button stays
        // usable.
        activity.mPhone.setText("1397");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(activity.getString(R.string.invalid_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btn_send).isEnabled());

        String phone = newPhone();
        activity.mPhone.setText(phone);
        String code = requestCode(activity);
        // Register stays disabled until the full code is in; three digits are not enough.
        assertFalse(activity.mRegister.isEnabled());
        activity.mVerifyCode.setText(code.substring(0, 3));
        assertFalse(activity.mRegister.isEnabled());
        activity.mVerifyCode.setText(code);
        assertTrue(activity.mRegister.isEnabled());
        activity.mPassword.setText("secret1");
        activity.mRegister.performClick();

        awaitFinished(activity);
        // Registering also finishes the login screen that opened the register screen.
        assertTrue(login.isFinishing());
        assertEquals(activity.getString(R.string.account_register_success), ShadowToast.getTextOfLatestToast());
        assertNotNull(SettingStore.getInstance().getToken());
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // A fresh account's profile opens without the logout option, which the profile hides as
        // INVISIBLE.
        assertFalse(profile.getBooleanExtra("showLogout", true));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        assertEquals(View.INVISIBLE, info.mLoginOut.getVisibility());
        info.mDone.performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void loginRejectsAWrongPasswordThenLogsIn() throws Exception {
        String phone = signUp();
        // Clearing the token starts the login screen logged out, so the later checks show that
        // only a successful login stores a token.
        SettingStore.getInstance().setToken(null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mPhone.setText(phone);
        activity.mPassword.setText("secret2");
        activity.mLoginAction.performClick();
        awaitToast("wrong phone or password");
        // A wrong password leaves the screen open and stores no token.
        assertFalse(activity.isFinishing());
        assertNull(SettingStore.getInstance().getToken());

        activity.mPassword.setText("secret1");
        activity.mLoginAction.performClick();
        awaitFinished(activity);
        assertEquals(activity.getString(R.string.toast_login_success), ShadowToast.getTextOfLatestToast());
        assertNotNull(SettingStore.getInstance().getToken());
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // An ordinary login opens the profile with logout shown, unlike the profile opened after
        // registering.
        assertTrue(profile.getBooleanExtra("showLogout", true));
    }

    @Test
    public void retrievePasswordWithACode() throws Exception {
        String phone = signUp();
        SettingStore.getInstance().setToken(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mForgetAction.performClick();
        PassFoundActivity activity = next(login, PassFoundActivity.class);

        activity.mPhone.setText(phone);
        String code = requestCode(activity);
        // As on the register screen, the modify action needs the whole code.
        activity.mVerify.setText(code.substring(0, 3));
        assertFalse(activity.mModifyAction.isEnabled());
        activity.mVerify.setText(code);
        assertTrue(activity.mModifyAction.isEnabled());
        activity.mPass.setText("secret9");
        activity.mModifyAction.performClick();

        awaitFinished(activity);
        assertEquals(activity.getString(R.string.modify_pass_success), ShadowToast.getTextOfLatestToast());
        // The new password is accepted when the server is called directly.
        assertNotNull(api.login(phone, "secret9").toBlocking().single().token);
    }

    @Test
    public void changePasswordThenTheForcedLogout() throws Exception {
        String phone = signUp();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.mModifyPass.performClick();
        PassModifyActivity activity = next(profile, PassModifyActivity.class);

        // With both fields empty, the screen refuses without calling the server and shows the
        // null-input message.
        activity.mModifyAction.performClick();
        assertEquals(activity.getString(R.string.message_input_contains_null), ShadowToast.getTextOfLatestToast());

        activity.mOldPass.setText("secret2");
        activity.mPassword.setText("secret3");
        activity.mModifyAction.performClick();
        awaitToast("wrong password");
        // A wrong old password keeps the action enabled for another try and shows no confirm
        // dialog.
        assertTrue(activity.mModifyAction.isEnabled());
        assertNull(ShadowDialog.getLatestDialog());

        activity.mOldPass.setText("secret1");
        activity.mModifyAction.performClick();
        // The confirm dialog appears only after the server accepts the change.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_confirm_login),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the click before the test checks that the
        // activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Confirming logs the user out: the token is gone, and the server now accepts only the new
        // password.
        assertNull(SettingStore.getInstance().getToken());
        assertNotNull(api.login(phone, "secret3").toBlocking().single().token);
    }
}
