/*
 * Covers the liked-articles screen and the single-article screen it opens: paging, the cached
 * first page, the error view, row taps, and sideways swipes that reveal each row's actions. The
 * server's likes and the likes disk entry are shared across tests, so tearDown unlikes everything
 * and deletes the entry after each one. userLiking makes a user with likes, and start builds
 * LikeActivity and waits for its load and cache write. swipe feeds the list real touch events, so
 * the list's own handling moves the rows.
 */
package fm.yue.android.ui;

import static fm.yue.android.ui.CommentsTest.await;
import static fm.yue.android.ui.CommentsTest.settleAtEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fm.yue.android.MainActivity;
import fm.yue.android.R;
import fm.yue.android.TestServer;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.ApiResponse;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.api.ApiService;
import fm.yue.android.api.DataExtractor;
import fm.yue.android.cache.LikesRepository;
import fm.yue.android.model.Article;
import fm.yue.android.prefs.FlagStore;
import fm.yue.android.prefs.SettingStore;
import fm.yue.cache.DiskCache;

@RunWith(RobolectricTestRunner.class)
public class LikesTest {

    ApiService api;

    @Before
    public void setUp() {
        TestServer.get();
        api = ApiClient.getService();
    }

    /** The server's likes and the cached page are shared by the tests in this JVM: leave none behind. */
    @After
    public void tearDown() {
        // Unliking needs a login, so without a token only the cached entry is removed.
        if (SettingStore.getInstance().getToken() != null) {
            for (long id : serverLikes()) api.unlikeArticle(id).compose(RetryTransformer.<Void>withRetry()).toBlocking().subscribe();
        }
        DiskCache.getInstance().delete("likes");
    }

    /** A new user who liked the given articles, in that order. */
    void userLiking(String phone, long... ids) {
        TestServer.signUp(phone);
        // Liked in this order, the server lists them newest first; e.g. likes 1 to 5 come back
        // starting 5, 4.
        for (long id : ids) api.likeArticle(id).compose(RetryTransformer.<Void>withRetry()).toBlocking().subscribe();
    }

    List<Long> serverLikes() {
        // One page of 100 covers every like a test makes, in the server's order.
        return ids(api.getLikedArticles(1, 100).compose(RetryTransformer.<ApiResponse<ArrayList<Article>>>withRetry()).map(new DataExtractor<ArrayList<Article>>()).toBlocking().single());
    }

    static List<Long> ids(List<Article> articles) {
        List<Long> ids = new ArrayList<Long>();
        for (Article a : articles) ids.add(a.id);
        return ids;
    }

    static List<Long> ids(LikeActivity activity) {
        return ids(activity.adapter.items);
    }

    LikeActivity start() throws Exception {
        final LikeActivity activity = Robolectric.buildActivity(LikeActivity.class).setup().get();
        final boolean online = SettingStore.getInstance().getToken() != null;
        await(new Callable<Boolean>() {
            public Boolean call() {
                // When logged in, loading counts as done only once the first page has been written
                // to the likes cache file. Offline there is no write to wait for.
                return !activity.isLoading() && (!online || DiskCache.getInstance().getEntry("likes").file.exists());
            }
        });
        return activity;
    }

    static SwipeTextViewHolder row(LikeActivity activity, int position) {
        return (SwipeTextViewHolder) CommentsTest.layout(activity.recyclerView).findViewHolderForAdapterPosition(position);
    }

    /** Drags a row sideways by dx through the list's touch handling, drawing as it goes, and lets go. */
    static void swipe(LikeActivity activity, int position, float dx) {
        RecyclerView list = activity.recyclerView;
        View item = row(activity, position).itemView;
        // The drag starts at the row's centre, in list coordinates.
        float x = item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The list draws into this throwaway canvas after each step, so any work done while
        // drawing runs as it would on screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of dx/10, 16 ms apart, carry the finger the full dx; e.g. -300 moves by
            // -30 each step.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
            list.draw(canvas);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Thirty idle frames of 16 ms, about half a second, let the row settle where the release
        // left it.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            list.draw(canvas);
        }
    }

    static String snackbarText(LikeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = (TextView) activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        // A snackbar view that is still in the hierarchy but hidden counts as none.
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    @Test
    public void likedListPagesAsItScrollsAndCachesItsFirstPage() throws Exception {
        userLiking("13700000901", 1, 2, 3, 4, 5);
        // PER_PAGE is static and shared, so the finally block puts it back to 20 for later tests.
        LikeActivity.PER_PAGE = 2;
        try {
            final LikeActivity activity = start();
            // With two per page, the first page holds the two newest likes.
            assertEquals(java.util.Arrays.asList(5L, 4L), ids(activity));
            assertEquals("A Short Defence of Rain", row(activity, 0).titleView.getText().toString());
            while (activity.pager.hasMore()) {
                final int before = activity.adapter.getItemCount();
                settleAtEnd(activity.recyclerView);
                await(new Callable<Boolean>() {
                    public Boolean call() {
                        return !activity.isLoading() && activity.adapter.getItemCount() > before;
                    }
                });
            }
            assertEquals(serverLikes(), ids(activity));
        } finally {
            LikeActivity.PER_PAGE = 20;
        }
        // After the first load, the first-load flag is off and the cache holds only the first
        // page, 5 and 4.
        assertFalse(FlagStore.getInstance().isFirstLoadLikes());
        assertEquals(java.util.Arrays.asList(5L, 4L), ids(new LikesRepository().loadLikes().toBlocking().single()));

        // the next start shows the cached page even when the network fails
        String token = SettingStore.getInstance().getToken();
        // Without a token the refresh is refused, so what the screen shows comes from the cache.
        SettingStore.getInstance().setToken(null);
        LikeActivity again = start();
        assertEquals(java.util.Arrays.asList(5L, 4L), ids(again));
        // its refused request ends (the app's log toasts it) before the token is back: a refresh then would revoke it
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        SettingStore.getInstance().setToken(token);
    }

    @Test
    public void theBackArrowShowsAndGoesBack() throws Exception {
        userLiking("13700000906", 2);
        LikeActivity activity = start();
        android.support.v7.widget.Toolbar toolbar = activity.mToolbar;
        assertNotNull(toolbar.getNavigationIcon());
        // The navigation icon lives in an ImageButton child of the toolbar, so clicking that child
        // goes back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOnTheErrorViewLoadsTheListAgain() throws Exception {
        userLiking("13700000907", 3);
        // the server refuses the request and nothing is cached: the error view shows
        String token = SettingStore.getInstance().getToken();
        // The server refuses the load and nothing is cached, so the error view shows.
        SettingStore.getInstance().setToken(null);
        final LikeActivity activity = Robolectric.buildActivity(LikeActivity.class).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.mLoading.getErrorView().getParent() != null;
            }
        });
        SettingStore.getInstance().setToken(token);
        // With the token back, a tap on the error view loads the list again.
        activity.mLoading.getErrorView().performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ids(activity).equals(java.util.Arrays.asList(3L));
            }
        });
    }

    @Test
    public void aRowOpensItsArticleInTheSingleArticleScreen() throws Exception {
        userLiking("13700000902", 3);
        LikeActivity activity = start();
        row(activity, 0).contentView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleReadActivity.class.getName(), intent.getComponent().getClassName());
        // The row passes its article's id in the articleId extra.
        assertEquals(3L, intent.getLongExtra("articleId", -1));

        final SingleReadActivity single = Robolectric.buildActivity(SingleReadActivity.class, intent).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return single.readFragment.getArticle() != null;
            }
        });
        assertEquals(3L, single.readFragment.getArticle().id);
    }

    @Test
    public void anInvalidArticleIdIsRefused() {
        // Started with no articleId extra, the screen refuses with a toast and closes.
        SingleReadActivity single = Robolectric.buildActivity(SingleReadActivity.class).setup().get();
        assertEquals(single.getString(R.string.message_article_id_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(single.isFinishing());
    }

    @Test
    public void swipingARowAndTakingItsActionUnlikesAndRemovesIt() throws Exception {
        userLiking("13700000903", 1, 2);
        final LikeActivity activity = start();
        SwipeTextViewHolder first = row(activity, 0);
        swipe(activity, 0, -300);
        // A leftward drag of 300 leaves the content resting at exactly the right action's width.
        assertEquals(-first.rightAction.getMeasuredWidth(), first.contentView.getTranslationX(), 0.5f);
        assertTrue(first.rightAction.getMeasuredWidth() > 0);
        // Tapping the action unlikes: the row goes at once, a snackbar confirms it, and the server
        // catches up later.
        first.rightAction.performClick();
        assertEquals(java.util.Arrays.asList(1L), ids(activity));
        assertEquals(activity.getString(R.string.like_removed), snackbarText(activity));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return serverLikes().equals(java.util.Arrays.asList(1L));
            }
        });
        // Tapping the snackbar's action dismisses it within a second.
        activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(snackbarText(activity));
    }

    @Test
    public void aSwipedRowTapClosesItAndItsLeftActionOpensTheArticle() throws Exception {
        userLiking("13700000904", 4);
        LikeActivity activity = start();
        SwipeTextViewHolder first = row(activity, 0);
        swipe(activity, 0, 300);
        // A rightward drag rests at the left action's width.
        assertEquals(first.leftAction.getMeasuredWidth(), first.contentView.getTranslationX(), 0.5f);
        // A tap on an open row only closes it and opens nothing.
        first.contentView.performClick();
        assertEquals(0f, first.contentView.getTranslationX(), 0f);
        assertNull(shadowOf(activity).getNextStartedActivity());
        swipe(activity, 0, 300);
        // Once the row is open again, the left action starts the article's screen with its id.
        first.leftAction.performClick();
        assertEquals(4L, shadowOf(activity).getNextStartedActivity().getLongExtra("articleId", -1));
    }

    @Test
    public void favouritesAndProfileOpenLoginWithoutATokenAndTheirScreensWithOne() throws Exception {
        // Before sign-up both buttons lead to the login screen; after it, each opens its own
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.favor).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.userinfo).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestServer.signUp("13700000905");
        main.findViewById(R.id.favor).performClick();
        assertEquals(LikeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.userinfo).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
