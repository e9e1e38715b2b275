/*
 * Stand-in for the Umeng share SDK's ShareAction (a share service, not served). open() hands the text
 * and link to the device's own share chooser and reports the first listed platform as shared.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private String text;
    private String title;
    private String targetUrl;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    /**
     * Drops the image, which the Umeng SDK attaches to the share.
     */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + (targetUrl != null ? " " + targetUrl : ""));
        activity.startActivity(Intent.createChooser(send, title));
        // Fires before the user picks anything; onError and onCancel are never called.
        if (callback != null && platforms.length > 0) {
            callback.onResult(platforms[0]);
        }
    }
}
