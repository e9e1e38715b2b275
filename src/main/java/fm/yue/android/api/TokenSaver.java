package fm.yue.android.api;

import android.text.TextUtils;

import fm.yue.android.model.AuthToken;
import fm.yue.android.prefs.SettingStore;
import fm.yue.cache.Logger;

import rx.functions.Action1;

/**
 * Stores an AuthToken received from the server: the token and the current time in milliseconds go
 * into SettingStore, from which AuthInterceptor takes the token for later requests. A null token
 * object or an empty token string is ignored, leaving the stored one unchanged; create returns a
 * new instance each time.
 */
public class TokenSaver implements Action1<AuthToken> {
    public static TokenSaver create() {
        return new TokenSaver();
    }

    private TokenSaver() {
    }

    @Override
    public void call(AuthToken authToken) {
        saveToken(authToken);
    }

    public void saveToken(AuthToken authToken) {
        if (authToken == null || TextUtils.isEmpty(authToken.token)) return;

        SettingStore setting = SettingStore.getInstance();
        setting.setToken(authToken.token);
        setting.setTokenRefreshed(System.currentTimeMillis());
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("token saved");
        }
    }
}
