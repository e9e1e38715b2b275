/*
 * Drives the launcher activity under Robolectric against the shared test server. The tests check
 * the drag layout's card states, the fades of the reading bar and the read progress the app sends.
 * start builds the activity, lets the main looper run its start-up work, and blocks until the
 * right drawer's fragment holds an article. open then opens that drawer and waits for
 * currentPagerId to name it. Every wait goes through TestServer.await, which keeps running the
 * main looper while network threads answer, and marked reads only the read marks logged after the
 * index kept in before.
 */
package fm.yue.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fm.yue.android.api.ReadMarker;
import fm.yue.android.model.Article;
import fm.yue.android.ui.ReadFragment;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The one process-wide instance from TestServer, so its read log also holds marks from earlier
     * tests; before is an offset into that log.
     */
    ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Starts the launcher and waits until the first article sits in the next card. */
    static MainActivity start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves the main looper's clock 1100 ms ahead, so start-up work posted with delays up to
        // that long has run before the wait for the article starts.
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragmentOf(activity, activity.mDragLayout.getDrawerView(Gravity.RIGHT)).getArticle() != null;
            }
        });
        return activity;
    }

    static ReadFragment fragmentOf(MainActivity activity, View drawer) {
        // Maps a drawer view to its fragment by view id: the left drawer's id gives leftFragment
        // and any other view gives rightFragment. Tests reach it through getDrawerView, so they
        // get whichever fragment is on that side at the moment.
        return drawer.getId() == R.id.d_left ? activity.leftFragment : activity.rightFragment;
    }

    static void open(final MainActivity activity) throws Exception {
        // Taken before opening. Once the card opens it is reported as the left drawer
        // (assertReadingBarShown reads the open card from there), so a lookup made afterwards
        // would return another view.
        final View next = activity.mDragLayout.getDrawerView(Gravity.RIGHT);
        activity.mDragLayout.openDrawer();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.currentPagerId == next.getId();
            }
        });
    }

    @Test
    public void startShowsTheMainPanelWithTheNextCardPeeking() throws Exception {
        MainActivity activity = start();
        // The state reported right after start; closingTheCardSendsTheReadingProgress expects the
        // same value once the card is closed again.
        assertEquals(1, activity.mDragLayout.getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.favor).getVisibility());
        assertEquals(activity.getString(R.string.main_favorites), ((TextView) activity.findViewById(R.id.favor)).getText().toString());
        View next = activity.mDragLayout.getDrawerView(Gravity.RIGHT);
        assertEquals(View.VISIBLE, next.getVisibility());
        // The peeking card's left edge must fall in the right half of the layout but short of its
        // edge. With a width of 480, for example, it must lie between 241 and 479.
        assertEquals(true, next.getLeft() < activity.mDragLayout.getWidth() && next.getLeft() > activity.mDragLayout.getWidth() / 2);
        assertEquals(View.GONE, activity.mBottom.getVisibility());
    }

    @Test
    public void openingTheCardShowsTheLatestArticleAndLoadsARandomOneBehindIt() throws Exception {
        final MainActivity activity = start();
        open(activity);
        Article current = activity.currentArticle;
        assertEquals("A Short Defence of Rain", current.title);
        final View next = activity.mDragLayout.getDrawerView(Gravity.RIGHT);
        // After the open, the right drawer holds the card behind. The wait lasts until its
        // fragment has an article, and assertNotSame then checks that this is a different object
        // from the one opened.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragmentOf(activity, next).getArticle() != null;
            }
        });
        assertNotSame(current, fragmentOf(activity, next).getArticle());
        assertEquals(3, activity.mDragLayout.getState());
        assertEquals(View.GONE, activity.mLikeCount.getVisibility());
        assertReadingBarShown(activity);

        // The event argument is null: the back key alone, with a card open, moves on to the card
        // behind, which the wait detects through currentPagerId.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.currentPagerId == next.getId();
            }
        });
        assertNotNull(activity.currentArticle);
        assertNotSame(current, activity.currentArticle);
        assertReadingBarShown(activity);
    }

    /** The bar with like, comment and share, and the open card's author and title panel, show once their fades end. */
    static void assertReadingBarShown(MainActivity activity) {
        // Runs 400 ms of posted work so both fades end; the alpha checks then use a delta of 0, so
        // a fade stopped partway fails.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.mBottom.getVisibility());
        assertEquals(1f, activity.mBottom.getAlpha(), 0f);
        View info = activity.mDragLayout.getDrawerView(Gravity.LEFT).findViewById(R.id.article_info);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(1f, info.getAlpha(), 0f);
    }

    @Test
    public void pullingPastTheEndOpensTheNextCard() throws Exception {
        final MainActivity activity = start();
        open(activity);
        final View next = activity.mDragLayout.getDrawerView(Gravity.RIGHT);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragmentOf(activity, next).getArticle() != null;
            }
        });
        ReadFragment current = fragmentOf(activity, activity.mDragLayout.getDrawerView(Gravity.LEFT));
        // A first tail drag while atBottom is still false leaves the layout in state 3, so no card
        // opens.
        current.onTailDrag(-100);
        assertEquals(3, activity.mDragLayout.getState());
        // scrolled to the end: Robolectric's web view lays out no content, so the flag is set as a scroll to it would
        java.lang.reflect.Field atBottom = ReadFragment.class.getDeclaredField("atBottom");
        atBottom.setAccessible(true);
        atBottom.set(current, true);
        // The same drag with atBottom set now opens the next card; the wait ends when
        // currentPagerId equals that card's id.
        current.onTailDrag(-100);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.currentPagerId == next.getId();
            }
        });
    }

    @Test
    public void closingTheCardSendsTheReadingProgress() throws Exception {
        // Read before start, so that marked skips every mark logged by earlier tests on the shared
        // server.
        before = server.reads().size();
        final MainActivity activity = start();
        open(activity);
        final Article article = activity.currentArticle;
        // the opening progress goes out 200 ms after the card opens; reading goes on once it is back
        final java.lang.reflect.Field pending = ReadMarker.class.getDeclaredField("pendingMark");
        pending.setAccessible(true);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return marked(article, 0) && pending.get(ReadMarker.getInstance()) == null;
            }
        });
        // Two progress updates. Only the last, 0.6, must reach the server in the closing mark,
        // because marked demands exactly 0.6f when scrolled is 1.
        ReadMarker.getInstance().setArticleProgress(article, true, 0.25f);
        ReadMarker.getInstance().setArticleProgress(article, true, 0.6f);
        // Closing the card sends the mark with scrolled 1. Afterwards the layout is back in its
        // start state and currentPagerId is -1.
        activity.onHomeClicked();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return marked(article, 1);
            }
        });
        assertEquals(1, activity.mDragLayout.getState());
        assertEquals(-1, activity.currentPagerId);
    }

    int before;

    /** Whether the server got, since the test began, a mark of the article with this scrolled flag (1 with progress 0.6). */
    private boolean marked(Article article, int scrolled) {
        for (ApiServer.ReadMark mark : server.reads().subList(before, server.reads().size())) {
            // For scrolled 0, any progress counts. For scrolled 1, progress must equal 0.6f
            // exactly, which holds because both sides come from the same float literal.
            if (mark.articleId == article.id && mark.scrolled == scrolled && (scrolled == 0 || mark.progress == 0.6f)) return true;
        }
        return false;
    }
}
