/*
 * Copies paging data from each paged response into the activity's pager: the next page to request
 * and whether more pages exist.
 */
package fm.yue.android.ui;

import java.util.ArrayList;

import fm.yue.android.api.PageInfo;
import fm.yue.android.api.PagedResponseHandler;
import fm.yue.android.model.Article;

class LikeListSubscriber extends PagedResponseHandler<ArrayList<Article>> {

    final LikeActivity activity;

    LikeListSubscriber(LikeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageInfo(final PageInfo pageInfo) {
        activity.pager.setNextPage(pageInfo.nextPage);
        activity.pager.setHasMore(pageInfo.hasMore);
    }
}
