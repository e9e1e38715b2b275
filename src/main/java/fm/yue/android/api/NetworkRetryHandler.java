/*
 * Passes retryWhen's error stream through the transformer's errorConverter. Under retryWhen, an
 * item from the returned observable would resubscribe the request, and an error ends the request
 * with that error.
 */
package fm.yue.android.api;

import rx.Observable;
import rx.functions.Func1;

/**
 * retryWhen handler of requests without retry: each error goes to the transformer's ErrorConverter
 * and ends the request as an ApiException, or as the error itself when it is no HTTP error.
 */
class NetworkRetryHandler implements Func1<Observable<? extends Throwable>, Observable<?>> {
    final RetryTransformer<?> transformer;

    NetworkRetryHandler(RetryTransformer<?> transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(transformer.errorConverter);
    }
}
