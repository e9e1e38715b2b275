/*
 * Acts as a raw filter function over article lists, passing only lists that are non-null and
 * contain at least one item.
 */
package fm.yue.android.ui;

import java.util.ArrayList;

import fm.yue.android.model.Article;

import rx.functions.Func1;

class NonEmptyFilter implements Func1 {
    final LikeActivity activity;
    NonEmptyFilter(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(final Object o) {
        return isNotEmpty((ArrayList<Article>)o);
    }

    public Boolean isNotEmpty(final ArrayList<Article> list) {
        return list != null && !list.isEmpty();
    }
}
