/*
 * Handles one article fetch for a pager page. The first article delivered fills the given
 * ReadFragment, may be registered with ReadMarker, and becomes the activity's current article only
 * if that page is still the one shown; completion always peeks the right drawer.
 */
package fm.yue.android;

import android.view.Gravity;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ReadMarker;
import fm.yue.android.model.Article;
import fm.yue.android.ui.ReadFragment;
import fm.yue.cache.Logger;

class ArticleLoadSubscriber extends ApiSubscriber<Article> {
    final MainActivity activity;
    /**
     * Off by default; when set before delivery, the article's own progress is recorded with
     * scrolled=false.
     */
    boolean markRead = false;
    final ReadFragment fragment;
    final int pagerId;

    ArticleLoadSubscriber(MainActivity activity, ReadFragment fragment, int pagerId) {
        this.activity = activity;
        this.fragment = fragment;
        this.pagerId = pagerId;
    }

    @Override
    public void onNext(Article article) {
        // Guard so a fragment that already holds an article is not replaced by a late or repeated
        // emission.
        if (fragment.getArticle() == null) {
            fragment.loadArticle(article);
            if (markRead) {
                ReadMarker.getInstance().setArticleProgress(article, false, article.progress);
            }
            // Comparing pager ids keeps a reply for a page the user has swiped away from
            // overwriting currentArticle.
            if (activity.currentPagerId == pagerId) {
                activity.currentArticle = article;
                activity.loadArticleInfo(article.id);
            }
        }
    }

    @Override
    public void onCompleted() {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("Article loaded");
        }
        activity.mDragLayout.peekDrawer(Gravity.RIGHT, true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.showError();
    }
}
