/*
 * Compose transformer that adds retry handling to API observables. The two shared instances differ
 * only in the handler: withRetry routes errors to ApiRetryHandler and withoutRetry to
 * NetworkRetryHandler, both on the computation scheduler. Each instance also owns an
 * ErrorConverter and an AuthRetryHandler built from itself, and AuthRetryHandler reads
 * networkRetry from it.
 */
package fm.yue.android.api;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetryTransformer<T> implements Observable.Transformer<T, T> {
    private static RetryTransformer<?> retryInstance = new RetryTransformer(true);
    private static RetryTransformer<?> noRetryInstance = new RetryTransformer(false);

    public static <R> RetryTransformer<R> withRetry() {
        // The unchecked cast lets one shared instance serve every element type, since it keeps no
        // state tied to the type.
        return (RetryTransformer<R>) retryInstance;
    }

    public static <R> RetryTransformer<R> withoutRetry() {
        return (RetryTransformer<R>) noRetryInstance;
    }

    private boolean retryEnabled;

    @Override
    public Observable<T> call(Observable<T> observable) {
        return applyRetry(observable);
    }

    private RetryTransformer(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public Observable<T> applyRetry(Observable<T> observable) {
        if (this.retryEnabled) {
            return observable.retryWhen(retryHandler, Schedulers.computation());
        }
        return observable.retryWhen(networkRetry, Schedulers.computation());
    }

    /**
     * These handlers are created from this while each instance is constructed, so both static
     * instances get their own set.
     */
    private Func1<Observable<? extends Throwable>, Observable<?>> retryHandler = new ApiRetryHandler(this);

    Func1<Observable<? extends Throwable>, Observable<?>> networkRetry = new NetworkRetryHandler(this);

    ErrorConverter errorConverter = new ErrorConverter(this);

    AuthRetryHandler authRetry = new AuthRetryHandler(this);
}
