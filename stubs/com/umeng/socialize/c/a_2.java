/* Stand-in for the Umeng share SDK's SHARE_MEDIA platforms (not served) under the obfuscated name the app's code uses. */
package com.umeng.socialize.c;

public enum a_2 {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ
}
