/*
 * Opens the share panel for one article once a permission request finishes.
 * ShareHelper.shareArticle subscribes an instance to the RxPermissions request. Each onNext result
 * is only logged, and onCompleted builds and opens a ShareAction on shareHelper.activity with
 * shareHelper.listener as the callback. The share goes ahead whether or not permissions were
 * granted, because nothing reads the result. onError is empty, and Rx does not call onCompleted
 * after an error, so a failed request opens nothing.
 */
package fm.yue.android.ui;

import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import fm.yue.android.R;
import fm.yue.android.model.Article;
import fm.yue.cache.Logger;

import rx.Subscriber;

class ArticleShareSubscriber extends Subscriber {
    final ShareHelper shareHelper;
    final Article article;

    ArticleShareSubscriber(ShareHelper shareHelper, Article article) {
        this.shareHelper = shareHelper;
        this.article = article;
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
        // The panel offers these four platforms, in this order.
        SHARE_MEDIA[] platforms
                = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ};

        // Every article uses the launcher icon as its share image.
        UMImage image
                = new UMImage(shareHelper.activity,
                R.mipmap.ic_launcher);

        String author;

        if (article.author != null) {
            author = article.author.penName;
        } else {
            author = "(无名)";
        }

        // Covers an author whose pen name is null or empty, because TextUtils.isEmpty is true for
        // both.
        if (TextUtils.isEmpty(author)) {
            author = "(无名)";
        }

        String excerpt = article.excerpt;
        // A null or empty excerpt gets the same kind of fixed placeholder.
        if (TextUtils.isEmpty(excerpt)) {
            excerpt = "(无文章简介)";
        }

        // The title is the author, a full-width colon, then the article title, so pen name A and
        // title B give "A：B". The target URL is a fixed prefix followed by article.uuid.
        ShareAction shareAction
                = new ShareAction(shareHelper.activity)
                .setDisplayList(platforms)
                .withText(excerpt)
                .withTitle((author + "：" + article.title))
                .withTargetUrl("http://www.articles.example/article/" + article.uuid)
                .withMedia(image)
                .setCallback(shareHelper.listener)
        ;

        shareAction.open();
    }

    /**
     * Only writes a debug line, so it has no effect on whether the share happens.
     */
    public void onPermissionResult(Boolean result) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug(" -- permission granted:" + result);
        }
    }

}
