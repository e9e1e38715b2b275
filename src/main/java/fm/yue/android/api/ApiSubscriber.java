/*
 * Base RxJava subscriber for API calls: completion is ignored, an ApiException's parsed error is
 * handed to the onApiError hook, which may receive null, and any other error is printed.
 */
package fm.yue.android.api;

import rx.Subscriber;

public abstract class ApiSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onApiError(((ApiException) e).error);
        } else {
            e.printStackTrace();
        }
    }

    public void onApiError(ApiError error) {

    }
}
