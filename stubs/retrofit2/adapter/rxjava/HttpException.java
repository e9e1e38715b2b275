/*
 * Stand-in for Retrofit's retrofit2.adapter.rxjava.HttpException (the real adapter jar is left out, see
 * RxJavaCallAdapterFactory): the error an Observable call emits for a non-2xx response.
 */
package retrofit2.adapter.rxjava;

import retrofit2.Response;

public final class HttpException extends RuntimeException {

    private final transient Response<?> response;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }

    public Response<?> response() {
        return response;
    }
}
