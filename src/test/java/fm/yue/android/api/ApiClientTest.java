/*
 * Calls ApiService through ApiClient against the shared server, wrapped the way the app wraps it:
 * RetryTransformer for retries, DataExtractor to unwrap ApiResponse, TokenSaver to store tokens,
 * and PaginationAction with PageState for paging. Most calls block through toBlocking().single().
 * ApiSubscriber answers asynchronously, so that test waits with TestServer.await. ReadMarker is
 * the process-wide singleton, and the flush test clears it first so that leftovers from other
 * tests are not sent.
 */
package fm.yue.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fm.yue.android.TestServer;
import fm.yue.android.model.Article;
import fm.yue.android.model.AuthToken;
import fm.yue.android.model.Comment;
import fm.yue.android.model.User;
import fm.yue.android.prefs.AppPreferences;
import fm.yue.android.prefs.SettingStore;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    ApiServer server;
    ApiService api;

    @Before
    public void setUp() {
        server = TestServer.get();
        // Initialises the app's preferences on the Robolectric application, so SettingStore can
        // hold the token that the tests read and clear.
        AppPreferences.initAll(RuntimeEnvironment.getApplication());
        api = ApiClient.getService();
    }


    @Test
    public void loginThenAuthenticatedCall() {
        TestServer.signUp("13800000001");
        // The token is cleared, so the one compared below can only come from this login, stored by
        // TokenSaver in doOnNext.
        SettingStore.getInstance().setToken(null);
        AuthToken token = api.login("13800000001", "secret1")
                .compose(RetryTransformer.<AuthToken>withoutRetry()).doOnNext(TokenSaver.create()).toBlocking().single();
        assertEquals(token.token, SettingStore.getInstance().getToken());
        // withRetry wraps the call, and DataExtractor turns the ApiResponse into the User with the
        // nickname the server gave that account.
        User me = api.getUserInfo().compose(RetryTransformer.<ApiResponse<User>>withRetry())
                .map(new DataExtractor<User>()).toBlocking().single();
        assertEquals("reader0001", me.nickname);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        String first = TestServer.signUp("13800000002");
        // Makes the stored token invalid on the server. withRetry has to refresh it and repeat the
        // call, which leaves a different token in SettingStore.
        server.expireTokens();
        User me = api.getUserInfo().compose(RetryTransformer.<ApiResponse<User>>withRetry())
                .map(new DataExtractor<User>()).toBlocking().single();
        assertEquals("reader0002", me.nickname);
        assertNotEquals(first, SettingStore.getInstance().getToken());
    }

    @Test
    public void apiErrorReachesOnApiErrorWithItsStatus() throws Exception {
        TestServer.signUp("13800000003");
        final AtomicReference<ApiError> error = new AtomicReference<ApiError>();
        // withoutRetry lets the 400 reach the subscriber once. ApiSubscriber passes it to
        // onApiError with the HTTP status, the status code from the body and the message.
        api.login("13800000003", "wrong-password").compose(RetryTransformer.<AuthToken>withoutRetry())
                .subscribe(new ApiSubscriber<AuthToken>() {
                    @Override
                    public void onNext(AuthToken token) {
                    }

                    @Override
                    public void onApiError(ApiError e) {
                        error.set(e);
                    }
                });
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return error.get() != null;
            }
        });
        assertEquals(400, error.get().httpStatus);
        assertEquals(400, error.get().statusCode);
        assertEquals("wrong phone or password", error.get().message);
    }

    @Test
    public void pagedCallFillsPageInfo() {
        TestServer.signUp("13800000004");
        // Three comments on article 5, read with a page size of 2. The first page has 2 items,
        // hasMore is true and the page number moves to 2. The second page has 1 item and hasMore
        // is false.
        for (int i = 0; i < 3; i++) api.postComment(5, "comment " + i).toBlocking().single();
        PageState paging = new PageState();
        assertEquals(2, api.getNewComments(5, paging.getPageNumber(), 2).doOnNext(new PaginationAction<ArrayList<Comment>>(paging))
                .map(new DataExtractor<ArrayList<Comment>>()).toBlocking().single().size());
        assertTrue(paging.hasMore());
        assertEquals(2, paging.getPageNumber());
        assertEquals(1, api.getNewComments(5, paging.getPageNumber(), 2).doOnNext(new PaginationAction<ArrayList<Comment>>(paging))
                .map(new DataExtractor<ArrayList<Comment>>()).toBlocking().single().size());
        assertFalse(paging.hasMore());
    }

    @Test
    public void flushSendsMarkRead() throws Exception {
        final ReadMarker marker = ReadMarker.getInstance();
        marker.clear();
        marker.setDeviceId("device-flush");
        final Article article = api.fetchArticle("device-flush").map(new DataExtractor<Article>()).toBlocking().single();
        // Progress 0.4 with scrolled true. After flush, the wait ends only when the server has
        // that exact mark and marker.article is null, so the marker drops its article once the
        // mark is sent.
        marker.setArticleProgress(article, true, 0.4f);
        marker.flush();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (ApiServer.ReadMark read : server.reads()) {
                    if (read.deviceId.equals("device-flush") && read.articleId == article.id && read.scrolled == 1
                            && read.progress == 0.4f) return marker.article == null;
                }
                return false;
            }
        });
    }
}
