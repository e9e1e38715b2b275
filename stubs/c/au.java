/* Stand-in for OkHttp's okhttp3.OkHttpClient.Builder under the obfuscated name the app's code uses (the real builder is final, so this holds one). */
package c;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class au {

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    /** addInterceptor(Interceptor) */
    public au a(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    /** build() */
    public OkHttpClient a() {
        return builder.build();
    }
}
