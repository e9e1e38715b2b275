/*
 * Robolectric tests drive MainActivity's like, share, night mode, update offer, hidden version tap
 * and JavaScript alert against the server TestServer supplies. Most steps act on views
 * synchronously, then poll with TestServer.await until server replies or posted UI settle; some
 * idle the main looper instead. Server-side effects are read back through blocking ApiClient
 * calls, and on-screen text is located by walking the decor view tree with findText.
 */
package fm.yue.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fm.yue.android.api.ApiClient;
import fm.yue.android.model.Article;
import fm.yue.android.prefs.RenderStore;
import fm.yue.android.prefs.SettingStore;
import fm.yue.android.ui.LoginActivity;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActionsTest {

    ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }


    /**
     * Blocks on the API observable's single item to read the server's stored liked flag, so awaits
     * can compare the UI's immediate change with what the server kept.
     */
    private static boolean isLiked(long id) {
        return ApiClient.getService().getArticleInfo(id).toBlocking().single().liked;
    }

    @Test
    public void likeAndUnlikeReachTheServerAndAFailureReverts() throws Exception {
        // Article 5 is liked through the API before the activity starts; the await below then
        // expects the opened article's icon to come up liked, state 1.
        TestServer.signUp("13600000001");
        ApiClient.getService().likeArticle(5).toBlocking().single();
        final MainActivity activity = MainActivityTest.start();
        MainActivityTest.open(activity);
        final Article article = activity.currentArticle;
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.likeIconAnimator.getState() == 1;
            }
        });

        // The icon flips on click before any reply, so state 0 is asserted at once; the await then
        // checks the server also dropped the like.
        activity.mLike.performClick();
        assertEquals(0, activity.likeIconAnimator.getState());
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !isLiked(article.id);
            }
        });
        activity.mLike.performClick();
        assertEquals(1, activity.likeIconAnimator.getState());
        // Asserted before the server is awaited, so the count is updated on the click itself.
        assertEquals("1", activity.mLikeCount.getText().toString());
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return isLiked(article.id);
            }
        });

        // Id 999 makes the server reject the request: the icon flips to 0 at once, then the
        // failure reverts it to 1 and toasts the server's message, while the count stays 1.
        article.id = 999;
        activity.mLike.performClick();
        assertEquals(0, activity.likeIconAnimator.getState());
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.likeIconAnimator.getState() == 1 && "no such article".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("1", activity.mLikeCount.getText().toString());
    }

    @Test
    public void likeWithoutLoginOpensLogin() throws Exception {
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.open(activity);
        // No await follows the click, so without a login the redirect, the toast and the unchanged
        // icon all happen synchronously.
        activity.mLike.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity.getString(R.string.api_err_relogin), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.likeIconAnimator.getState());
    }

    @Test
    public void likeAndUnlikeWithARevokedLoginAskToLogInAgain() throws Exception {
        final MainActivity activity = MainActivityTest.start();
        MainActivityTest.open(activity);
        // The server rejects this token, so each click must end with the icon back at its preset
        // state and a dialog shown.
        SettingStore.getInstance().setToken("revoked");
        // State 0 exercises like and state 1 unlike; the dialog record is reset each pass so the
        // first pass's dialog can't satisfy the second await.
        for (final int state : new int[] {0, 1}) {
            activity.likeIconAnimator.setState(state);
            ShadowDialog.reset();
            activity.mLike.performClick();
            TestServer.await(() -> activity.likeIconAnimator.getState() == state && ShadowDialog.getLatestDialog() != null);
        }
    }

    @Test
    public void shareOpensTheChooserAndSaysShared() throws Exception {
        final MainActivity activity = MainActivityTest.start();
        MainActivityTest.open(activity);
        activity.mShare.performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        // The started intent is a chooser wrapping the send intent under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject joins two parts with a full-width colon, and the text must end with the
        // article's link.
        assertEquals("Mara Ode：A Short Defence of Rain", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.articles.example/article/a1005"));
        // The success message is a Snackbar, found by its text anywhere under the decor view.
        View snackbarText = findText(activity.getWindow().getDecorView(), activity.getString(R.string.u_share_successful));
        assertNotNull(snackbarText);
    }

    /**
     * Depth-first pre-order search returning the first TextView whose whole text equals text, or
     * null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void nightModeToggleStoresItAndTheIconFollows() throws Exception {
        MainActivity activity = MainActivityTest.start();
        Menu menu = shadowOf(activity).getOptionsMenu();
        MenuItem night = menu.findItem(R.id.action_night);
        // Level 1 before the toggle and 2 after it track night mode off and on.
        assertEquals(1, ((LevelListDrawable) night.getIcon()).getLevel());
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        activity.onOptionsItemSelected(night);
        assertTrue(SettingStore.getInstance().isNightMode());
        // 2 is appcompat's MODE_NIGHT_YES.
        assertEquals(2, android.support.v7.app.AppCompatDelegate.getDefaultNightMode());
        // the screenshot laid over the screen while it is re-themed fades out and goes
        assertEquals(2, content.getChildCount());
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return content.getChildCount() == 1;
            }
        });
        // Once the overlay is gone the decor background is the m_reading_cm colour.
        assertEquals(activity.getResources().getColor(R.color.m_reading_cm),
                ((android.graphics.drawable.ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        // The menu is rebuilt by hand so its icon shows the new mode.
        activity.onCreateOptionsMenu(menu);
        assertEquals(2, ((LevelListDrawable) menu.findItem(R.id.action_night).getIcon()).getLevel());
        activity.onOptionsItemSelected(night);
        assertFalse(SettingStore.getInstance().isNightMode());
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdateOnceIn12Hours() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Lowering the installed version name before start makes it older, so the update check
        // should offer an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0.0";
        MainActivity activity = MainActivityTest.start();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The check records its time, which the 12-hour limit relies on, and leaves render CSS
        // stored.
        assertTrue(SettingStore.getInstance().getLastUpdateCheckTime() > 0);
        assertTrue(RenderStore.getInstance().getCss().startsWith("body{"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://reader.example/download", view.getDataString());

        // A second start right after must show no dialog, since the last check is under 12 hours
        // old.
        ShadowDialog.reset();
        MainActivityTest.start();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionTapShowsOnTheEighthTap() throws Exception {
        MainActivity activity = MainActivityTest.start();
        View avatar = activity.findViewById(R.id.avatar);
        // Seven taps show nothing and the eighth shows the version line; the looper is idled so
        // posted UI appears.
        for (int i = 0; i < 7; i++) avatar.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, findText(activity.getWindow().getDecorView(), "Tune! vn:2.1.0 vc:21 ch:null ,[d]"));
        avatar.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(findText(activity.getWindow().getDecorView(), "Tune! vn:2.1.0 vc:21 ch:null ,[d]"));
    }

    @Test
    public void javascriptAlertShowsTheReadersDialog() throws Exception {
        MainActivity activity = MainActivityTest.start();
        // The page WebView is the ls__data view inside R.id.pageview in the right fragment.
        WebView web = (WebView) activity.rightFragment.getView().findViewById(R.id.pageview).findViewById(fm.yue.android.R.id.ls__data);
        final boolean[] confirmed = {false};
        JsResult result = new JsResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult result) {
                confirmed[0] = result.getResult();
            }
        });
        // true from onJsAlert means the client handles the alert with its own dialog and must
        // confirm or cancel result.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "http://srv.reader.example/", "Hello", result));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hello", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button confirms the JsResult, which reaches the receiver as true.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
    }
}
