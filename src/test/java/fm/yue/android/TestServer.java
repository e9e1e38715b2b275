package fm.yue.android;

import java.io.IOException;

import server.ApiServer;

/** The server replacement, started once for the tests, with the app's base URLs pointed at it. */
public final class TestServer {

    private static ApiServer server;

    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = new ApiServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("yue.api.url", server.url());
            System.setProperty("yue.v1.url", server.url());
        }
        return server;
    }

    /**
     * Waits up to five seconds for a condition that other threads and the main looper's posted
     * work make true, running that work meanwhile.
     */
    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
