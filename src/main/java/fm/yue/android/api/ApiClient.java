/*
 * Builds the Retrofit service used for every API call. One Gson is shared with JsonHelper, so
 * error bodies and pagination metadata are parsed with the same instance as responses. Calls are
 * subscribed on the RxJava io scheduler, and getService creates the service on first use and then
 * returns the cached one.
 */
package fm.yue.android.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import fm.yue.cache.Logger;
import rx.schedulers.Schedulers;
import z.hol.util.JsonHelper;

public class ApiClient {
    private static ApiService service;

    private static Gson gson = new Gson();

    static {
        JsonHelper.setGson(gson);
    }

    private static OkHttpClient.Builder client = new OkHttpClient.Builder();
    /**
     * The base URL comes from the system property yue.api.url when set, else a built-in default;
     * it must end with a slash for ApiService's relative paths.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(System.getProperty("yue.api.url", "http://api.reader.example/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));

    public static <S> S createService(Class<S> serviceClass) {
        AuthInterceptor interceptor = new AuthInterceptor();
        // The interceptors go into the shared static builder, so every client built from it
        // afterwards carries them; logging is added only if Logger is enabled at the moment of the
        // call.
        client.addInterceptor(interceptor);
        if (Logger.isEnabled()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.addInterceptor(loggingInterceptor);
        }
        return builder.client(client.build()).build().create(serviceClass);
    }

    public static ApiService getService() {
        if (service != null) return service;

        service = createService(ApiService.class);
        return service;
    }
}
