/*
 * Receives the result of one mark-read request from ReadMarker.flush and keeps the article and
 * values that were sent.
 */
package fm.yue.android.api;

import fm.yue.android.model.Article;
import fm.yue.cache.Logger;

class ReadMarkSubscriber extends ApiSubscriber<Void> {
    final ReadMarker owner;
    Article article;
    float progress;
    int scrolled;

    public ReadMarkSubscriber(ReadMarker owner, Article article, float progress, int scrolled) {
        this.owner = owner;
        this.article = article;
        this.progress = progress;
        this.scrolled = scrolled;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // a failed mark may be sent again by the next flush
        if (owner.pendingMark == this) {
            owner.pendingMark = null;
        }
    }

    @Override
    public void onNext(Void aVoid) {
        handleMarked(aVoid);
    }

    public void handleMarked(Void aVoid) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("read marked: " + article.id);
        }
        // This is a reference comparison: if setArticleProgress has moved on to another article in
        // the meantime, that newer entry is kept for its own flush.
        if (article == owner.article) { // 没感知到新数据, 清除
            owner.clear();
        }
        if (owner.pendingMark == this) {
            owner.pendingMark = null;
        }
    }
}
