/*
 * Passes a single fetched article to the activity's read fragment through loadArticle. On an API
 * error, the base ApiSubscriber handling runs first. ErrorToast then shows the error, or its
 * fallback message, on the activity.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.Article;

class SingleReadSubscriber extends ApiSubscriber<Article> {
    final SingleReadActivity activity;

    SingleReadSubscriber(SingleReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiError(ApiError error) {
        super.onApiError(error);

        ErrorToast.showErrorOrFallback(activity.activity, error);
    }

    @Override
    public void onNext(Article article) {
        showArticle(article);
    }

    public void showArticle(Article article) {
        activity.readFragment.loadArticle(article);
    }

}
