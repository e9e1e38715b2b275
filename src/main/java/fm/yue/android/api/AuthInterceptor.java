package fm.yue.android.api;

import android.text.TextUtils;

import c.am;
import c.an;
import c.az;
import c.bb;
import c.bg;

import fm.yue.android.prefs.SettingStore;

import java.io.IOException;

class AuthInterceptor implements am {
    @Override
    public bg a(an chain) throws IOException {
        SettingStore setting = SettingStore.getInstance();
        String token = setting.getToken();
        az request = chain.a();
        if (!TextUtils.isEmpty(token)) {
            bb requestBuilder = request.e();
            requestBuilder.a("Authorization", "Bearer " + token)
                    .a(request.b(), request.d());
            return chain.a(requestBuilder.a());
        }
        return chain.a(request);
    }
}
