/*
 * OkHttp interceptor that adds a Bearer Authorization header whenever SettingStore holds a
 * non-empty token. The token is read on every request, so one saved later applies to the next call
 * without rebuilding the client.
 */
package fm.yue.android.api;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import fm.yue.android.prefs.SettingStore;

import java.io.IOException;

class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        SettingStore setting = SettingStore.getInstance();
        String token = setting.getToken();
        Request request = chain.request();
        if (!TextUtils.isEmpty(token)) {
            Request.Builder requestBuilder = request.newBuilder();
            // header replaces any Authorization already present; method and body are carried over
            // unchanged.
            requestBuilder.header("Authorization", "Bearer " + token)
                    .method(request.method(), request.body());
            return chain.proceed(requestBuilder.build());
        }
        return chain.proceed(request);
    }
}
