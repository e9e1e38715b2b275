/*
 * Passes the error stream that retryWhen supplies through the transformer's authRetry function, so
 * each error becomes whatever observable authRetry returns. An item from that observable
 * resubscribes the request, and an error from it ends the request.
 */
package fm.yue.android.api;

import rx.Observable;
import rx.functions.Func1;

/**
 * retryWhen handler of requests with retry: each error goes to the transformer's AuthRetryHandler,
 * which retries after refreshing the token on 401 and passes any other error on.
 */
class ApiRetryHandler implements Func1<Observable<? extends Throwable>, Observable<?>> {
    final RetryTransformer<?> transformer;

    ApiRetryHandler(RetryTransformer<?> transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(transformer.authRetry);
    }
}
