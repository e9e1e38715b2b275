/*
 * Exercises the comment list and the comment editor against the test server. open puts the article
 * in the memory cache the list screen reads, builds CommentListActivity and waits for its first
 * page. layout and settleAtEnd do the layout and scroll-settling a real screen would do, so
 * paging, rows and snackbars can be checked. Each test signs up its own phone, posts its comments
 * with retries, and compares what the fragment shows with what serverComments fetches.
 */
package fm.yue.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fm.yue.android.R;
import fm.yue.android.TestServer;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.api.ApiResponse;
import fm.yue.android.api.ApiService;
import fm.yue.android.api.DataExtractor;
import fm.yue.android.model.Article;
import fm.yue.android.model.Comment;
import fm.yue.android.prefs.SettingStore;
import fm.yue.cache.CacheRx;
import fm.yue.cache.DiskCache;
import fm.yue.cache.MemoryCache;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    ApiService api;

    @Before
    public void setUp() {
        TestServer.get();
        api = ApiClient.getService();
    }


    /**
     * LikesTest uses this through a static import as well.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        TestServer.await(condition);
    }

    /** Opens the comments of an article as Navigator.openComments does. */
    CommentListFragment open(long articleId) throws Exception {
        // The article is fetched first because the list screen is built without an intent and
        // takes it from MemoryCache, under the fragment's class name.
        Article article = api.getArticle(articleId).map(new DataExtractor<Article>()).toBlocking().single();
        MemoryCache.getInstance().put(CommentListFragment.class.getName(), article);
        final CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        // The fragment is found by its tag and polled until its first load ends.
        final CommentListFragment fragment = (CommentListFragment) activity.getSupportFragmentManager().findFragmentByTag("comments");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !fragment.isLoading();
            }
        });
        return fragment;
    }

    List<Comment> serverComments(long articleId) {
        // One page of 1000 covers the whole list, in the server's order.
        return api.getNewComments(articleId, 1, 1000).map(new DataExtractor<ArrayList<Comment>>()).toBlocking().single();
    }

    /** Scrolls to the end and lets the list's scroll listener see the scroll settle. */
    static void settleAtEnd(RecyclerView list) throws Exception {
        // scrollToPosition only takes effect on the next layout, so a layout pass runs right after
        // it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        // RecyclerView keeps its scroll listeners in a private field. Reading that field lets the
        // test report the idle state that a finished drag or fling would deliver.
        java.lang.reflect.Field f = RecyclerView.class.getDeclaredField("mScrollListeners");
        f.setAccessible(true);
        // The listeners are copied, so a listener that adds or removes listeners while handling
        // the event cannot disturb the loop.
        for (Object l : new ArrayList<Object>((List<?>) f.get(list))) {
            ((RecyclerView.OnScrollListener) l).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    @Test
    public void listPagesAsItScrollsAndSaysWhenNoMoreAreLeft() throws Exception {
        TestServer.signUp("13700000801");
        // Each post is retried. The 12 posts, plus whatever the article already had, make up
        // total.
        for (int i = 0; i < 12; i++) api.postComment(2, "page comment " + i).compose(RetryTransformer.<ApiResponse<Comment>>withRetry()).toBlocking().single();
        final int total = serverComments(2).size();
        final CommentListFragment fragment = open(2);
        // The first page holds 10 comments, newest first, so the last post is on top.
        assertEquals(10, fragment.adapter.getItemCount());
        assertEquals("page comment 11", fragment.adapter.getItem(0).body);
        // Each pass settles at the end to trigger the next page, then waits until the load is over
        // and the list has more rows.
        while (fragment.adapter.getItemCount() < total) {
            final int before = fragment.adapter.getItemCount();
            settleAtEnd(fragment.recyclerView);
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return !fragment.isLoading() && fragment.adapter.getItemCount() > before;
                }
            });
        }
        assertEquals(total, fragment.adapter.getItemCount());
        assertFalse(fragment.paging.hasMore());
        // The first settle after the last page shows nothing; only the second one shows the
        // end-of-list snackbar.
        settleAtEnd(fragment.recyclerView);
        assertNull(snackbarText(fragment));
        settleAtEnd(fragment.recyclerView);
        assertEquals("短评已加载完了", snackbarText(fragment));
    }

    @Test
    public void commentsPostedHereDoNotComeAgainOnTheNextPage() throws Exception {
        TestServer.signUp("13700000806");
        // Eleven posts fill more than the first page of 10, so paging still has pages to load
        // after the two new posts.
        for (int i = 0; i < 11; i++) api.postComment(1, "earlier " + i).compose(RetryTransformer.<ApiResponse<Comment>>withRetry()).toBlocking().single();
        final CommentListFragment fragment = open(1);
        for (int i = 0; i < 2; i++) {
            Comment posted = api.postComment(1, "mine " + i).compose(RetryTransformer.<ApiResponse<Comment>>withRetry()).map(new DataExtractor<Comment>()).toBlocking().single();
            // Each new post is handed to the fragment together with the article's draft key.
            fragment.onCommentPosted(posted, CommentListFragment.draftKey(fragment.article));
        }
        // The test pages to the end, then compares ids in order. With page-numbered requests, the
        // two new comments push every later page down by two, so any repeat or gap breaks the
        // equality.
        while (fragment.paging.hasMore()) {
            settleAtEnd(fragment.recyclerView);
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return !fragment.isLoading();
                }
            });
        }
        List<Long> shown = new ArrayList<Long>();
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) shown.add(fragment.adapter.getItem(i).id);
        List<Long> server = new ArrayList<Long>();
        for (Comment c : serverComments(1)) server.add(c.id);
        assertEquals(server, shown);
    }

    static RecyclerView layout(RecyclerView list) {
        // An exact size of 480 by 800 gives the list room to bind its visible rows, so their view
        // holders can be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static CommentViewHolder row(CommentListFragment fragment, int position) {
        // The layout runs first, so the holder for the position exists and is bound to the current
        // data.
        return (CommentViewHolder) layout(fragment.recyclerView).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void likingACommentUpdatesItsRowAndTheServer() throws Exception {
        TestServer.signUp("13700000802");
        api.postComment(3, "like me").compose(RetryTransformer.<ApiResponse<Comment>>withRetry()).toBlocking().single();
        final CommentListFragment fragment = open(3);
        // The row changes at once, before the server answers: the count reads 1 and the toggle's
        // state is 1.
        row(fragment, 0).likeButton.performClick();
        assertEquals("1", row(fragment, 0).likeCountView.getText().toString());
        assertEquals(1, row(fragment, 0).likeToggle.getState());
        // The server catches up later, so its liked flag is polled.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return serverComments(3).get(0).liked;
            }
        });
        row(fragment, 0).likeButton.performClick();
        // A count of zero is shown as empty text.
        assertEquals("", row(fragment, 0).likeCountView.getText().toString());
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !serverComments(3).get(0).liked;
            }
        });
    }

    @Test
    public void aLikeWithoutLoginOpensLoginAndAFailedOneIsReverted() throws Exception {
        TestServer.signUp("13700000803");
        api.postComment(3, "gone soon").compose(RetryTransformer.<ApiResponse<Comment>>withRetry()).toBlocking().single();
        final CommentListFragment fragment = open(3);
        final Comment comment = fragment.adapter.getItem(0);
        String token = SettingStore.getInstance().getToken();
        // Without a token, the like is refused on the device: a relogin toast, the login screen
        // started, and the comment left unliked.
        SettingStore.getInstance().setToken(null);
        row(fragment, 0).likeButton.performClick();
        assertEquals(fragment.getString(R.string.api_err_relogin), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(comment.liked);
        SettingStore.getInstance().setToken(token);

        comment.id = 987654; // the server knows no such comment: 404
        row(fragment, 0).likeButton.performClick();
        // The like shows at once, then is undone when the server call fails: the liked flag, the
        // count and the row's toggle all go back.
        assertTrue(comment.liked);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !comment.liked;
            }
        });
        assertEquals(0, comment.likedCount);
        assertEquals("", row(fragment, 0).likeCountView.getText().toString());
        assertEquals(0, row(fragment, 0).likeToggle.getState());
    }

    @Test
    public void writingRestoresAndAutosavesTheDraftThenPostsIt() throws Exception {
        TestServer.signUp("13700000804");
        final CommentListFragment fragment = open(4);
        assertTrue(fragment.adapter.isEmpty());
        // A draft is stored under the article's draft entry before the editor opens, so the editor
        // has to restore it.
        CacheRx.writeAsync(CommentListFragment.draftEntry(fragment.article), "half a thought").toBlocking().single();
        fragment.mWriteComment.performClick();
        // Runs the editor's pending fragment transaction now, so the editor can be found by its
        // tag.
        fragment.getFragmentManager().executePendingTransactions();
        final AddCommentFragment editor = (AddCommentFragment) fragment.getFragmentManager().findFragmentByTag("add_comment");
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The test treats an enabled field as the sign that the draft has been read back,
                // and checks the text only after that.
                return editor.mComment != null && editor.mComment.isEnabled();
            }
        });
        assertEquals("half a thought", editor.mComment.getText().toString());
        editor.mComment.append(", finished");
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Typing saves the draft on its own: the store holds the new text and the toolbar
                // shows the saved marker.
                return "half a thought, finished".equals(CacheRx.readAsync(editor.store).toBlocking().single())
                        && shows(editor.mToolbar, "已保存");
            }
        });

        // Posting puts the text at the top of the list and empties the draft.
        editor.onMenuNextClicked(0);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.adapter.getItemCount() > 0 && "half a thought, finished".equals(fragment.adapter.getItem(0).body)
                        && CacheRx.readAsync(editor.store).toBlocking().single() == null;
            }
        });
        assertEquals("half a thought, finished", serverComments(4).get(0).body);
        assertNull(fragment.getFragmentManager().findFragmentByTag("add_comment"));
        // With a row in the list, the empty view is detached.
        assertNull(fragment.mLoading.getEmptyView().getParent());
    }

    @Test
    public void aCommentTheServerRefusesStaysInTheEditor() throws Exception {
        TestServer.signUp("13700000805");
        final CommentListFragment fragment = open(1);
        int shown = fragment.adapter.getItemCount();
        fragment.mWriteComment.performClick();
        fragment.getFragmentManager().executePendingTransactions();
        final AddCommentFragment editor = (AddCommentFragment) fragment.getFragmentManager().findFragmentByTag("add_comment");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return editor.mComment.isEnabled();
            }
        });
        // Blank text is sent, and the server refuses it with the comment is empty message.
        editor.mComment.setText("   ");
        editor.onMenuNextClicked(0);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "comment is empty".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The refused text stays in the open editor and in the draft store, and the list keeps its
        // size.
        assertTrue(editor.isAdded());
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "   ".equals(CacheRx.readAsync(editor.store).toBlocking().single());
            }
        });
        assertEquals(shown, fragment.adapter.getItemCount());
        DiskCache.getInstance().delete(editor.store.key); // the disk cache outlives this test
    }

    /** Whether a text view under root shows the text. */
    static boolean shows(View root, String text) {
        // A depth-first search: the first matching TextView anywhere under root ends it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    static String snackbarText(CommentListFragment fragment) {
        // Idling the main looper first attaches any snackbar the last event queued. Null means no
        // snackbar has been shown.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView text = (TextView) fragment.getActivity().getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
