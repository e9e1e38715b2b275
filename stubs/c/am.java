/* Stand-in for OkHttp's okhttp3.Interceptor under the obfuscated name the app's code uses: intercept(Chain) is a(an) on the wrapped types. */
package c;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface am extends Interceptor {

    /** intercept(Chain) */
    bg a(an chain) throws IOException;

    @Override
    default Response intercept(Chain chain) throws IOException {
        return a(new an(chain)).response;
    }
}
