/*
 * Carries a single Article in a final field set at construction.
 */
package fm.yue.android.event;

import fm.yue.android.model.Article;

public final class ArticleHolder {
    public final Article article;

    public ArticleHolder(Article article) {
        this.article = article;
    }
}
