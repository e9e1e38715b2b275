/* Stand-in for Google Analytics v1's GoogleAnalyticsTracker (an analytics service, not served): sessions and events are only logged. */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {

    private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

    public static GoogleAnalyticsTracker getInstance() {
        return instance;
    }

    public void startNewSession(String accountId, int dispatchPeriod, Context context) {
        Log.d("GoogleAnalytics", "session " + accountId);
    }

    public void trackEvent(String category, String action, String label, int value) {
        Log.d("GoogleAnalytics", category + "/" + action + "/" + label + "/" + value);
    }

    public void stopSession() {
        Log.d("GoogleAnalytics", "session end");
    }
}
