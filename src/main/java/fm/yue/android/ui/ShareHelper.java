/*
 * Entry point for sharing from an activity. shareLink and shareArticle each request the
 * PERMISSIONS set through RxPermissions. Each then subscribes a share subscriber that opens the
 * share panel when the request completes. Those subscribers read this helper's activity and
 * listener. The returned Subscription goes to the caller, who can unsubscribe to drop a pending
 * share. onActivityResult passes activity results on to the share SDK.
 */
package fm.yue.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;

import fm.yue.android.analytics.AnalyticsTracker;
import fm.yue.android.model.Article;

import rx.Subscription;

public class ShareHelper {

    /**
     * Requested as one batch before every share; the panel opens after the request whatever the
     * user grants.
     */
    public static final String[] PERMISSIONS
            = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS};

    /**
     * Package-private, so the subscribers can build the ShareAction on this activity and pass this
     * listener as its callback.
     */
    Activity activity;
    UMShareListener listener;

    public ShareHelper(Activity activity, UMShareListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Subscription shareLink(String title, String text, String targetUrl, UMImage image) {
        return RxPermissions.getInstance(activity)
                .request(PERMISSIONS)
                .subscribe(new ShareAppSubscriber(this, image, text, title, targetUrl));
    }

    public Subscription shareArticle(Article article) {
        // The click is tracked before the permission request, so it is counted even if the panel
        // never opens.
        AnalyticsTracker.getInstance().trackShareClick(article.uuid);

        return RxPermissions.getInstance(activity)
                .request(PERMISSIONS)
                .subscribe(new ArticleShareSubscriber(this, article));
    }

    public void onActivityResult(int requestCode,
                              int resultCode,
                              Intent data) {
        // Passes the result to the share SDK instance for this activity.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

}
