package fm.yue.android.api;

import rx.c.f;
import rx.q;

/**
 * retryWhen handler of requests without retry: each error goes to the transformer's ErrorConverter
 * and ends the request as an ApiException, or as the error itself when it is no HTTP error.
 */
class NetworkRetryHandler implements f<q<? extends Throwable>, q<?>> {
    final RetryTransformer<?> transformer;

    NetworkRetryHandler(RetryTransformer<?> transformer) {
        this.transformer = transformer;
    }

    @Override
    public q<?> call(q<? extends Throwable> errors) {
        return errors.c(transformer.errorConverter);
    }
}
