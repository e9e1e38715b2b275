/* Stand-in for the Umeng share SDK's UMImage (not served) under the obfuscated name the app's code uses: the image resource a share carries. */
package com.umeng.socialize.media;

import android.content.Context;

public class g {

    public final int resourceId;

    public g(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
