/*
 * Exception for a failed HTTP response, carrying the original HttpException, its status code and
 * the parsed error body, which is null when the body could not be read.
 */
package fm.yue.android.api;

import retrofit2.adapter.rxjava.HttpException;

public class ApiException extends Exception {
    public HttpException httpException;
    public int code;
    public ApiError error;

    public ApiException(HttpException httpException, int code, ApiError error) {
        this.httpException = httpException;
        this.code = code;
        this.error = error;
    }
}
