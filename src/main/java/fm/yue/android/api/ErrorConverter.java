/*
 * Maps errors from Retrofit calls for the retry code. convertError wraps an HttpException in an
 * ApiException holding the status code and the parsed error body; toErrorObservable and the raw
 * Func1 call return that result as an error observable.
 */
package fm.yue.android.api;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import fm.yue.cache.Logger;
import rx.Observable;
import rx.functions.Func1;
import z.hol.util.JsonHelper;

class ErrorConverter implements Func1 {
    final RetryTransformer transformer;

    ErrorConverter(RetryTransformer<?> transformer) {
        this.transformer = transformer;
    }

    @Override
    public Object call(Object throwable) {
        return toErrorObservable((Throwable) throwable);
    }

    public Observable<?> toErrorObservable(Throwable e) {
        return Observable.error(convertError(e));
    }

    public Throwable convertError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            Response<?> resp = he.response();
            ApiError apiError = null;
            try {
                // Reading the error body consumes it; any failure while reading or parsing is
                // printed and leaves apiError null, but the ApiException is still built.
                String json = resp.errorBody().string();
                apiError = JsonHelper.fromJson(json, ApiError.class);
                if (apiError != null) {
                    if (Logger.isEnabled()) {
                        Logger.getInstance().debug("Api-Err: " + apiError.toString());
                    }
                    // Example: a 401 whose body parses gives an ApiError with httpStatus 401
                    // inside an ApiException with code 401.
                    apiError.httpStatus = resp.code();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            e = new ApiException(he, resp.code(), apiError);
        } else {
            // Other errors, such as network failures, are printed and returned unchanged.
            e.printStackTrace();
        }
        return e;
    }
}
