/* Stand-in for the Umeng share SDK's UMImage (not served): the image resource a share carries. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public final int resourceId;

    /**
     * Keeps only the id and leaves the context unused, whereas the Umeng UMImage loads the image
     * through it.
     */
    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
