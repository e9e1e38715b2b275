package fm.yue.android.api;

import rx.c.f;
import rx.q;
import rx.schedulers.Schedulers;

public class RetryTransformer<T> implements rx.t<T, T> {
    private static RetryTransformer<?> retryInstance = new RetryTransformer(true);
    private static RetryTransformer<?> noRetryInstance = new RetryTransformer(false);

    public static <R> RetryTransformer<R> withRetry() {
        return (RetryTransformer<R>) retryInstance;
    }

    public static <R> RetryTransformer<R> withoutRetry() {
        return (RetryTransformer<R>) noRetryInstance;
    }

    private boolean retryEnabled;

    @Override
    public q<T> call(q<T> observable) {
        return applyRetry(observable);
    }

    private RetryTransformer(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public q<T> applyRetry(q<T> observable) {
        if (this.retryEnabled) {
            return observable.a(retryHandler, Schedulers.computation());
        }
        return observable.a(networkRetry, Schedulers.computation());
    }

    private f<q<? extends Throwable>, q<?>> retryHandler = new ApiRetryHandler(this);

    f<q<? extends Throwable>, q<?>> networkRetry = new NetworkRetryHandler(this);

    ErrorConverter errorConverter = new ErrorConverter(this);

    AuthRetryHandler authRetry = new AuthRetryHandler(this);
}
