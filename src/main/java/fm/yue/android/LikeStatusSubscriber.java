/*
 * Applies a fetched like status to the activity's like icon, state 1 for liked and 0 otherwise,
 * and sets loaded. Because onError is inherited, loaded stays false after a failed request;
 * articleId is only stored here.
 */
package fm.yue.android;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.LikeStatus;

class LikeStatusSubscriber extends ApiSubscriber<LikeStatus> {
    final MainActivity activity;
    public final long articleId;
    public boolean loaded;

    LikeStatusSubscriber(MainActivity activity, long articleId) {
        this.activity = activity;
        this.articleId = articleId;
        this.loaded = false;
    }

    @Override
    public void onNext(LikeStatus status) {
        loaded = true;
        if (status.liked) {
            activity.likeIconAnimator.setState(1);
        } else {
            activity.likeIconAnimator.setState(0);
        }
    }
}
