/* Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent under the obfuscated name the app's code uses. */
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public final class b_2 {

    /** onPause(Context) */
    public static void a(Context context) {
        MobclickAgent.onPause(context);
    }

    /** onResume(Context) */
    public static void b(Context context) {
        MobclickAgent.onResume(context);
    }
}
