/* Stand-in for the Umeng share SDK's UMShareAPI (not served): no platform app answers here, so results need no handling. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

public final class UMShareAPI {

    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Activity activity) {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
