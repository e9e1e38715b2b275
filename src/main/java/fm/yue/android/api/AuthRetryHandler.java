/*
 * Converts a failed call's error through ErrorConverter and answers with an observable. For an
 * ApiException with code 401 it is the refreshToken request, retried through the transformer's
 * networkRetry on the computation scheduler, which stores each token received with TokenSaver.
 */
package fm.yue.android.api;

import rx.Observable;
import rx.schedulers.Schedulers;

class AuthRetryHandler extends ErrorConverter {
    final RetryTransformer transformer;

    AuthRetryHandler(RetryTransformer<?> transformer) {
        super(transformer);
        this.transformer = transformer;
    }

    @Override
    public Object call(Object throwable) {
        return toErrorObservable((Throwable) throwable);
    }

    @Override
    public Observable<?> toErrorObservable(Throwable e) {
        // Non-HTTP errors come back from convertError unchanged, so they never match the 401
        // check.
        Throwable apiE = convertError(e);
        // on 401 refresh the token, otherwise pass the error on
        if (apiE instanceof ApiException && ((ApiException) apiE).code == 401) {
            return ApiClient.getService().refreshToken()
                    .retryWhen(transformer.networkRetry, Schedulers.computation())
                    .doOnNext(TokenSaver.create())
                    ;
        }
        return Observable.error(apiE);
    }
}
