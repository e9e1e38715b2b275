/*
 * Holds one ApiServer for the whole test run: it is started on the first get and shared by every
 * test class. The class also has a sign-up helper that goes through the app's own client, and a
 * polling wait that the tests use in place of fixed sleeps.
 */
package fm.yue.android;

import java.io.IOException;

import server.ApiServer;

/** The server replacement, started once for the tests, with the app's base URLs pointed at it. */
public final class TestServer {

    private static ApiServer server;

    /**
     * Synchronized, so two first calls still start one server. The properties are set only after
     * the start succeeds, and every test calls get in setUp before it builds anything that makes
     * requests.
     */
    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = new ApiServer().start(0);
            } catch (IOException e) {
                // Wrapped unchecked, so callers such as setUp need no throws clause.
                throw new IllegalStateException(e);
            }
            System.setProperty("yue.api.url", server.url());
            System.setProperty("yue.v1.url", server.url());
        }
        return server;
    }

    /** Signs up through the app's client and keeps the token, as the app does; returns the token. */
    public static String signUp(String phone) {
        // Blocks for the verify code and then registers with the fixed password "secret1", which
        // loginThenAuthenticatedCall later logs in with.
        String code = fm.yue.android.api.ApiClient.getService().requestVerifyCode(phone).toBlocking().single().code;
        fm.yue.android.model.AuthToken token = fm.yue.android.api.ApiClient.getService().register(phone, code, "secret1").toBlocking().single();
        fm.yue.android.api.TokenSaver.create().call(token);
        return token.token;
    }

    /**
     * Waits up to five seconds for a condition that other threads and the main looper's posted
     * work make true, running that work meanwhile.
     */
    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Each round first runs 20 ms of posted main-looper work and then checks the
            // condition. The deadline is checked only after that, so a condition that comes true
            // in the last round still passes.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
