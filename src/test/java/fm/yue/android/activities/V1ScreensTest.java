/*
 * Exercises the older screens and the synchronous YueFMService calls against the shared server.
 * setUp makes sure the server is up and clears the session, so each test starts signed out.
 * signedIn makes a fresh account per call. frames, swipeLeft, page and loaded drive the pager and
 * the web view by hand, because Robolectric neither animates nor renders. Tests follow the app's
 * flow: sign in, build a screen, act on it, then check toasts, the loaded HTML and the server's
 * state through the service.
 */
package fm.yue.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fm.yue.android.R;
import fm.yue.android.TestServer;
import fm.yue.android.conf.Configure;
import fm.yue.android.conf.Session;
import fm.yue.android.filters.Json2ModelFilter;
import fm.yue.android.service.YueFMService;
import fm.yue.android.widget.MyRightOnlyPager;

/** The older screens, started by the host, against the v1 endpoints of the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class V1ScreensTest {

    /**
     * Static, so names stay unique across all tests in the run; the shared server keeps every
     * account, and signup must answer 201 for a new name.
     */
    private static int users;
    private YueFMService service;

    @Before
    public void setUp() {
        TestServer.get();
        Session.setSession(null);
        service = YueFMService.getInstance();
    }

    private String signedIn() {
        // The first call gives the name "v1reader1" with the password "pwv1reader1".
        String name = "v1reader" + (++users);
        assertEquals(201, service.signup(name, "pw" + name));
        assertEquals(200, service.singin(name, "pw" + name));
        return name;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The display's frames: time passes and the window is drawn, which runs the pager's scroller. */
    private static void frames(Activity activity, int millis) {
        View decor = activity.getWindow().getDecorView();
        // The canvas matches the decor's size. A 300 ms call draws 19 times, at t = 0, 16, up to
        // 288.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** A slow drag to the left by the given distance. */
    private static void swipeLeft(Activity activity, int distance) {
        long t = SystemClock.uptimeMillis();
        // Starts at x 300. Each of the ten moves steps a tenth of the distance (integer division)
        // further left, 100 ms apart, and the up comes at 1100 ms. A distance of 200 gives moves
        // to 280, 260, down to 100.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 300 - i * distance / 10, 200, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 300 - distance, 200, 0));
    }

    private static String page(WebView web) {
        // The HTML most recently passed to loadDataWithBaseURL, so a new article shows up as a
        // different string.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The web view reports the page fully loaded. */
    private static void loaded(WebView web) {
        // Robolectric does not report progress on its own, so the chrome client's callback is
        // called with 100 directly. The idle then runs whatever the callback posted.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        idle();
    }

    private static void type(Activity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
    }

    @Test
    public void readsARandomArticleAndSwipesToTheNext() throws Exception {
        signedIn();
        YueFMActivity activity = Robolectric.buildActivity(YueFMActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web);
        MyRightOnlyPager pager = activity.findViewById(R.id.right_pager);
        // The pager's scroll when it shows index 1 is expected to equal this left edge of the main
        // view.
        int main = activity.findViewById(R.id.main).getLeft();
        String first = page(web);
        assertTrue(first.contains("<h1>"));
        loaded(web);
        frames(activity, 300);
        assertEquals(0, pager.getScrollX());

        swipeLeft(activity, 200);
        frames(activity, 500);
        assertEquals(1, pager.getCurrentViewIndex());
        assertEquals(main, pager.getScrollX());

        // short of half the hint page: back to the article, nothing loaded
        swipeLeft(activity, 100);
        frames(activity, 500);
        assertEquals(1, pager.getCurrentViewIndex());
        assertEquals(first, page(web));

        // A full 200 px drag goes past the hint page. A different article arrives off the UI
        // thread (hence the wait for the page to change), and the pager settles back at index 1.
        swipeLeft(activity, 200);
        frames(activity, 800);
        TestServer.await(() -> !first.equals(page(web)));
        String next = page(web);
        loaded(web);
        assertEquals(1, pager.getCurrentViewIndex());
        assertEquals(main, pager.getScrollX());

        // a page started on the article that loads before the dialog's delay is up shows no dialog
        shadowOf(web).getWebViewClient().onPageStarted(web, null, null);
        loaded(web);
        frames(activity, 600);
        assertNull(ShadowDialog.getLatestDialog());

        // the next article is fetched off the UI thread and shown once it has come
        activity.loadScrollFinished();
        // Right after the call the page is unchanged, so the fetch did not complete on the calling
        // thread; the await below then sees the new HTML.
        assertEquals(next, page(web));
        TestServer.await(() -> !next.equals(page(web)));
    }

    @Test
    public void signsUpOnceAndIsSignedIn() {
        // A first sign-up shows the success toast, and getUserInfo now returns the new name, so
        // the session is set; the screen then finishes. A second sign-up with the same name gets
        // the refusal toast, and the screen stays open.
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(activity, "newreader", "secret");
        activity.findViewById(R.id.signup).performClick();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newreader", Json2ModelFilter.parseUserInfo(service.getUserInfo()));
        assertTrue(activity.isFinishing());

        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(again, "newreader", "other1");
        again.findViewById(R.id.signup).performClick();
        assertEquals("该用户已经注册,请登录", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void signsInAndOnlyTheUsernameIsKept() {
        String name = signedIn();
        // Cleared after signedIn, so the sign-in screen starts with no session; a failed attempt
        // must leave it null.
        Session.setSession(null);
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup();
        SignInActivity activity = controller.get();
        type(activity, name, "wrong");
        activity.findViewById(R.id.signin).performClick();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(Session.getSession());
        assertFalse(activity.isFinishing());

        type(activity, name, "pw" + name);
        activity.findViewById(R.id.signin).performClick();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(Session.getSession());
        assertTrue(activity.isFinishing());
        // Runs the rest of the first screen's lifecycle before a second one is built, so the
        // checks below see what it left behind after its whole life.
        controller.pause().stop().destroy();

        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertEquals(name, ((EditText) again.findViewById(R.id.username)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.password)).getText().toString());
        // The prefilled name comes from "USER_INFOS", and no "PASSWORD" key is there, so the
        // password is never kept.
        assertFalse(again.getSharedPreferences("USER_INFOS", 0).contains("PASSWORD"));
    }

    @Test
    public void likesUnlikesAndSharesTheArticle() {
        signedIn();
        YueFMActivity activity = Robolectric.buildActivity(YueFMActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web);
        loaded(web);
        frames(activity, 300);
        swipeLeft(activity, 200);
        frames(activity, 500);

        // clickMenuItem is true when the activity handled the item. One like leaves exactly one
        // entry in the server's liked list.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_like));
        assertEquals("你喜欢了这篇文章", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Json2ModelFilter.parseLikeList(service.getLikedList()).size());
        // A fresh menu is inflated and prepared, to check that after a like only unlike is
        // offered.
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        activity.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_unlike).isVisible());
        assertFalse(menu.findItem(R.id.menu_like).isVisible());

        // signed out, the server refuses the unlike: no success is shown
        String session = Session.getSession();
        Session.setSession(null);
        // The toast count is compared rather than the text, so any toast at all, not only the
        // success one, would fail the check.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_unlike));
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Restored, so the next unlike succeeds and empties the liked list.
        Session.setSession(session);

        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_unlike));
        assertEquals("你取消喜欢了这篇文章", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Json2ModelFilter.parseLikeList(service.getLikedList()).size());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_share));
        // Share starts a chooser that wraps an ACTION_SEND. The text before " - " must equal the
        // page's h1, so the shared title is that of the article on screen.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(page(web).contains("<h1>" + text.substring(0, text.indexOf(" - ")) + "</h1>"));
        // The rest of the text must match the fixed suffix in the pattern, which ends in the
        // article's digits.
        assertTrue(text.matches(".* - 阅FM http://reader.example/a\\d+"));
    }

    @Test
    public void likedListOpensAnArticleAndDropsItWhenUnliked() {
        // With nobody signed in, the list shows a count of "0"; idle runs the work the screen
        // posted to load it.
        YueLikeList none = Robolectric.buildActivity(YueLikeList.class).setup().get();
        idle();
        assertEquals("0", ((TextView) none.findViewById(R.id.count)).getText().toString());

        signedIn();
        service.doLikeById("1");
        service.doLikeById("2");
        YueLikeList list = Robolectric.buildActivity(YueLikeList.class).setup().get();
        idle();
        ListView lv = list.findViewById(R.id.like_list);
        assertEquals("2", ((TextView) list.findViewById(R.id.count)).getText().toString());
        assertEquals(2, lv.getAdapter().getCount());

        // Row 0 opens article "2", the one liked last; the extra holds Configure.ARTICLES followed
        // by the id.
        lv.performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Configure.ARTICLES + "2", open.getStringExtra("article_id"));
        FromLikeList article = Robolectric.buildActivity(FromLikeList.class, open).setup().get();
        WebView web = article.findViewById(R.id.web);
        assertTrue(page(web).contains("<h1>Overheard on the 7:40</h1>"));

        // liked again after an unlike, it stays in the list
        assertTrue(shadowOf(article).clickMenuItem(R.id.menu_unlike));
        assertTrue(shadowOf(article).clickMenuItem(R.id.menu_like));
        // Unlike and like again leaves the result code at 0, so the list is not told to drop the
        // article.
        assertEquals(0, shadowOf(article).getResultCode());

        assertTrue(shadowOf(article).clickMenuItem(R.id.menu_unlike));
        assertEquals("已经从您的喜欢中删除", ShadowToast.getTextOfLatestToast());
        // Only an unlike that sticks sets result code 1. Handing that result to the list, as the
        // platform would, makes it drop the row: count, adapter and server list all show one.
        assertEquals(1, shadowOf(article).getResultCode());
        shadowOf(list).receiveResult(open, shadowOf(article).getResultCode(), shadowOf(article).getResultIntent());
        idle();
        assertEquals("1", ((TextView) list.findViewById(R.id.count)).getText().toString());
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(1, Json2ModelFilter.parseLikeList(service.getLikedList()).size());
    }

    @Test
    public void aRequestWithNoAnswerGivesAnEmptyBody() {
        // A request to a port with nothing listening gives an empty string instead of an
        // exception.
        assertEquals("", service.getArticleById("http://127.0.0.1:1/articles/1"));
    }

    @Test
    public void logsOutAndThenAsksToSignInForTheLikes() {
        signedIn();
        YueFMActivity activity = Robolectric.buildActivity(YueFMActivity.class).setup().get();
        View top = activity.findViewById(R.id.top_button);
        // Visible only while signed in; after the logout it is INVISIBLE and still keeps its space
        // in the layout.
        assertEquals(View.VISIBLE, top.getVisibility());

        top.performClick();
        // Confirms the logout dialog through its positive button; idle runs what the click posted
        // before the session is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(Session.getSession());
        assertEquals(View.INVISIBLE, top.getVisibility());

        activity.findViewById(R.id.like).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // Liking while signed out shows a choice dialog, and its first item starts SignInActivity.
        shadowOf(choose).clickOnItem(0);
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
