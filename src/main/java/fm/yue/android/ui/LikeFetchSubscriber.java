/*
 * Handles the result of fetching liked articles: a list goes to the activity's display routine
 * with the refresh flag passed along, while API errors are sorted by HTTP status. Status 400 sends
 * the user to login and closes the activity; a not-implemented status shows the auth-expired
 * screen; other errors show a toast only when logging is enabled.
 */
package fm.yue.android.ui;

import java.util.ArrayList;

import fm.yue.android.Navigator;
import fm.yue.android.R;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.Article;
import fm.yue.cache.Logger;

class LikeFetchSubscriber extends ApiSubscriber<ArrayList<Article>> {
    final LikeActivity activity;
    final boolean refresh;

    @Override
    public void onNext(final ArrayList<Article> list) {
        onLikesLoaded(list);
    }

    LikeFetchSubscriber(final LikeActivity activity, final boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }

    public void onLikesLoaded(final ArrayList<Article> articles) {
        LikeActivity.displayItems(activity, articles, refresh);
    }

    @Override
    public void onApiError(final ApiError error) {
        if (error != null) {
            if (error.httpStatus == 400) {
                activity.showToast(R.string.c_event_old);
                Navigator.openLogin(activity.activity);
                activity.finish();
                return;
            } else if (ApiError.isNotImplemented(error.httpStatus)) {
                Navigator.showAuthExpired(activity.activity, true);
            } else {
                if (Logger.isEnabled()) {
                    ErrorToast.showErrorOrDefault(activity.activity, error);
                }
            }
        }
        // Every path except status 400 reaches here, so the loading indicator stops before the
        // error view check.
        activity.mLoading.stopLoading();

        // The error view appears only when adapter is null or empty.
        if (activity.adapter == null || activity.adapter.isEmpty()) {
            activity.mLoading.showError();
        }

    }
}
