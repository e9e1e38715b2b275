package fm.yue.android.api;

import rx.ae;

public abstract class ApiSubscriber<T> extends ae<T> {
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
