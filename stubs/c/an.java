/* Stand-in for OkHttp's okhttp3.Interceptor.Chain under the obfuscated name the app's code uses. */
package c;

import java.io.IOException;

import okhttp3.Interceptor;

public final class an {

    private final Interceptor.Chain chain;

    an(Interceptor.Chain chain) {
        this.chain = chain;
    }

    /** request() */
    public az a() {
        return new az(chain.request());
    }

    /** proceed(Request) */
    public bg a(az request) throws IOException {
        return new bg(chain.proceed(request.request));
    }
}
