package fm.yue.android.api;

import rx.c.f;
import rx.q;

/**
 * retryWhen handler of requests with retry: each error goes to the transformer's AuthRetryHandler,
 * which retries after refreshing the token on 401 and passes any other error on.
 */
class ApiRetryHandler implements f<q<? extends Throwable>, q<?>> {
    final RetryTransformer<?> transformer;

    ApiRetryHandler(RetryTransformer<?> transformer) {
        this.transformer = transformer;
    }

    @Override
    public q<?> call(q<? extends Throwable> errors) {
        return errors.c(transformer.authRetry);
    }
}
