/*
 * Opens the share panel for a given link once the permission request from ShareHelper.shareLink
 * finishes. It uses the title, text, target URL and image passed to the constructor. Permission
 * results arriving in onNext are only logged. onCompleted builds the ShareAction on
 * shareHelper.activity with shareHelper.listener and opens it, so sharing goes ahead even if
 * permissions were denied. onError is empty, so a failed request opens nothing.
 */
package fm.yue.android.ui;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import fm.yue.cache.Logger;

import rx.Subscriber;

class ShareAppSubscriber extends Subscriber {
    final ShareHelper shareHelper;
    final String text;
    final String title;
    final String targetUrl;
    final UMImage media;

    ShareAppSubscriber(ShareHelper shareHelper, UMImage media, String text, String title, String targetUrl) {
        this.shareHelper = shareHelper;
        this.media = media;
        this.text = text;
        this.title = title;
        this.targetUrl = targetUrl;
    }

    @Override
    public void onNext(Object o) {
        onPermissionResult((Boolean) o);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
        // The same four platforms, in the same order, as the article share.
        SHARE_MEDIA[] platforms
                = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ};

        UMImage image = media;

        // Values pass through as given, without the placeholder fallbacks that the article share
        // applies to empty text.
        ShareAction shareAction
                = new ShareAction(shareHelper.activity)
                .setDisplayList(platforms)
                .withText(text)
                .withTitle(title)
                .withTargetUrl(targetUrl)
                .withMedia(image)
                .setCallback(shareHelper.listener)
        ;

        shareAction.open();
    }

    public void onPermissionResult(Boolean result) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug(" -- permission granted:" + result);
        }
    }

}
