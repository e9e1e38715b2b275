/*
 * Handles the result of a like request for one article. The icon and counts change only while that
 * article is still the activity's current one, compared by reference, so a late reply for an
 * earlier article leaves the screen alone.
 */
package fm.yue.android;

import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.Article;

class LikeSubscriber extends ApiSubscriber<Void> {
    final MainActivity activity;
    final Article article;

    LikeSubscriber(MainActivity activity, Article article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public void onNext(Void aVoid) {
        if (activity.currentArticle == article) {
            activity.likeIconAnimator.setState(1);
        }
    }

    @Override
    public void onError(Throwable e) {
        // super.onError runs first, so for an ApiException onApiError shows its dialog or toast
        // before the icon and count are rolled back.
        super.onError(e);
        if (activity.currentArticle == article) {
            activity.likeIconAnimator.setState(0);
            // Takes one like back off the article's count, then redraws the counts.
            article.likedCount--;
            activity.updateCounts(article);
        }
    }

    @Override
    public void onApiError(ApiError error) {
        super.onApiError(error);
        if (error != null) {
            // A 401 asks the user to log in again with finish=true; a null error, when the body
            // could not be parsed, shows nothing.
            if (error.httpStatus == 401) {
                Navigator.showAuthExpired(activity.activity, true);
            } else {
                ErrorToast.showErrorOrDefault(activity.activity, error);
            }
        }
    }
}
