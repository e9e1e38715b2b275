/* Stand-in for OkHttp's okhttp3.Request.Builder under the obfuscated name the app's code uses. */
package c;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class bb {

    private final Request.Builder builder;

    bb(Request.Builder builder) {
        this.builder = builder;
    }

    /** header(String, String) */
    public bb a(String name, String value) {
        builder.header(name, value);
        return this;
    }

    /** method(String, RequestBody) */
    public bb a(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    /** build() */
    public az a() {
        return new az(builder.build());
    }
}
