/*
 * Receives the result of a request made for LikeActivity and does not act on it; onNext only
 * passes the value through a Void cast, which succeeds only for null.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;

class LikeRequestSubscriber extends ApiSubscriber {
    final LikeActivity activity;

    LikeRequestSubscriber(LikeActivity likeActivity) {
        this.activity = likeActivity;
    }

    @Override
    public void onNext(Object result) {
        onResult((Void) result);
    }

    public void onResult(Void result) {
    }
}
