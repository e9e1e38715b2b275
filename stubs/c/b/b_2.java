/* Stand-in for OkHttp's okhttp3.logging.HttpLoggingInterceptor.Level under the obfuscated name the app's code uses. */
package c.b;

public enum b_2 {
    BODY
}
