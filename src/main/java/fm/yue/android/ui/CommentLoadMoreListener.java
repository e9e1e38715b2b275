/*
 * Waits for the comment list to stop scrolling with its last row in view. It then either waits for
 * a running load, asks the fragment for the next page, or, once paging has no more, shows an
 * end-of-list snackbar. It reads the fragment's paging, mLoading and adapter state directly, and
 * endReached and endStopCount keep that hint to one showing per listener.
 */
package fm.yue.android.ui;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import fm.yue.cache.Logger;
import ui.loadingstate.LoadingState;

class CommentLoadMoreListener extends RecyclerView.OnScrollListener {
    final CommentListFragment fragment;

    boolean endReached = false;
    int endStopCount = 0;

    CommentLoadMoreListener(CommentListFragment commentListFragment) {
        this.fragment = commentListFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast requires a LinearLayoutManager, and any other manager throws
            // ClassCastException here.
            LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
            int pos = lm.findLastVisibleItemPosition();
            int total = view.getAdapter().getItemCount();
            // With an empty adapter both sides are -1, because findLastVisibleItemPosition returns
            // NO_POSITION, so this branch still runs.
            if (pos == total - 1) {
                if (fragment.isLoading()) {
                    // case: loading.
                    if (Logger.isEnabled()) {
                        Logger.getInstance().debug("api list loading...");
                    }
                } else if (fragment.paging.hasMore() && fragment.mLoading.getState() == LoadingState.NORMAL) {
                    // case: more pages and not loading.
                    fragment.loadMore();
                } else if (!fragment.paging.hasMore() && !endReached && fragment.adapter != null && fragment.adapter.getItemCount() > 10) {
                    // case: no more pages; the hint is shown on the second attempt only.
                    if (endStopCount < 1) {
                        // Example: the first idle stop at the end moves the count from 0 to 1 with
                        // no hint. The second sets endReached and shows the snackbar, and later
                        // stops skip this branch.
                        endStopCount++;
                    } else {
                        endReached = true;
                        Snackbar.make(fragment.mLoading, "短评已加载完了", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
    }
}
