/*
 * Process-wide holder of the article being read and its progress, reported to the server through
 * markRead. setArticleProgress records the latest values, flushing the previous article first when
 * a different one arrives. flush snapshots the values under the lock and sends them unless a
 * request for the same article is already pending; ReadMarkSubscriber empties pendingMark when its
 * request ends.
 */
package fm.yue.android.api;

import fm.yue.android.model.Article;

public final class ReadMarker {
    private String deviceId;
    Article article;
    private boolean scrolled;
    private float progress;

    // request in flight for the last flushed article, if any
    ReadMarkSubscriber pendingMark;

    private static ReadMarker instance;

    public static ReadMarker getInstance() {
        if (instance == null) {
            synchronized (ReadMarker.class) {
                if (instance == null) {
                    instance = new ReadMarker();
                }
            }
        }
        return instance;
    }

    private ReadMarker() {
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setArticleProgress(Article article, boolean scrolled, float progress) {
        // Example: holding A and given B, A's values are sent before B replaces them; given A
        // again, the values are only overwritten.
        if (this.article != article && this.article != null) {
            flush();
        }
        synchronized (this) {
            this.article = article;
            this.scrolled = scrolled;
            this.progress = progress;
        }
    }

    public void clear() {
        synchronized (this) {
            this.article = null;
            this.scrolled = false;
            this.progress = 0;
        }
    }

    public void flush() {
        final Article article;
        final float progress;
        final boolean scrolled;
        synchronized (this) {
            article = this.article;
            progress = this.progress;
            scrolled = this.scrolled;
        }
        // Nothing is sent while a request for this same article is still pending, or when no
        // article is held.
        if (pendingMark == null || pendingMark.article != article) {
            if (article == null) return;

            // The boolean becomes 1 or 0 for the form field, and the request goes through the
            // retrying transformer.
            pendingMark = new ReadMarkSubscriber(this, article, progress, scrolled ? 1 : 0);
            ApiClient.getService().markRead(article.id, deviceId, scrolled ? 1 : 0, progress)
                    .compose(RetryTransformer.<Void>withRetry())
                    .subscribe(pendingMark);
        }
    }
}
