/* Stand-in for the Umeng share SDK's share result listener (not served). */
package com.umeng.socialize;

import com.umeng.socialize.c.a_2;

public interface UMShareListener {

    void onResult(a_2 platform);

    void onError(a_2 platform, Throwable t);

    void onCancel(a_2 platform);
}
