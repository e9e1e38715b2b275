/* Stand-in for OkHttp's okhttp3.Request under the obfuscated name the app's code uses (the real class is final, so this holds one). */
package c;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class az {

    final Request request;

    az(Request request) {
        this.request = request;
    }

    /** newBuilder() */
    public bb e() {
        return new bb(request.newBuilder());
    }

    /** method() */
    public String b() {
        return request.method();
    }

    /** body() */
    public RequestBody d() {
        return request.body();
    }
}
