/* Stand-in for OkHttp's okhttp3.Response under the obfuscated name the app's code uses (the real class is final, so this holds one). */
package c;

import okhttp3.Response;

public final class bg {

    final Response response;

    bg(Response response) {
        this.response = response;
    }
}
