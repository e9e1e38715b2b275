package fm.yue.android;

import android.view.Gravity;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ReadMarker;
import fm.yue.android.model.Article;
import fm.yue.android.ui.ReadFragment;
import fm.yue.cache.Logger;

class ArticleLoadSubscriber extends ApiSubscriber<Article> {
    final MainActivity activity;
    boolean scrolled = false;
    final ReadFragment fragment;
    final int pageIndex;

    ArticleLoadSubscriber(MainActivity activity, ReadFragment fragment, int pageIndex) {
        this.activity = activity;
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onNext(Article article) {
        if (fragment.getArticle() == null) {
            fragment.loadArticle(article);
            if (scrolled) {
                ReadMarker.getInstance().setArticleProgress(article, false, article.progress);
            }
            if (activity.currentPagerId == pageIndex) {
                activity.currentArticle = article;
                activity.loadArticle(article.id);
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
