/*
 * Turns launch, reading and share events into debug log lines prefixed with "analytics: ". It goes
 * through one shared instance, created eagerly when the class loads.
 */
package fm.yue.android.analytics;

import fm.yue.cache.Logger;

/**
 * Stand-in for the analytics service the app reports launches, reading and shares to: each event
 * is only logged.
 */
public final class AnalyticsTracker {

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public void trackLaunch() {
        log("launch");
    }

    public void trackReading(long articleId) {
        log("reading " + articleId);
    }

    public void trackShareClick(String articleUuid) {
        log("share " + articleUuid);
    }

    private void log(String event) {
        // When Logger is disabled, the event is dropped and nothing is written.
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("analytics: " + event);
        }
    }
}
