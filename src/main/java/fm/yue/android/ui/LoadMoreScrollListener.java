/*
 * Loads the next page of likes when scrolling stops with the last item visible, and otherwise may
 * tell the user that no more items exist. The activity's loading flag, pager and loading view pick
 * the case; fields here delay that notice to the second qualifying stop and show it once.
 */
package fm.yue.android.ui;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import fm.yue.android.R;
import fm.yue.cache.Logger;

import ui.loadingstate.LoadingState;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final LikeActivity activity;
    /**
     * Set when the notice shows and never reset, so it appears once per listener.
     */
    boolean snackbarShown = false;
    /**
     * Counts stops at the end with no more pages and more than 10 items: the first only raises
     * this to 1, the second shows the snackbar.
     */
    int endStopCount = 0;
    LoadMoreScrollListener(final LikeActivity activity) {
       super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        // 0: 滚动已停止
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            final int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (lastVisibleItem == recyclerView.getAdapter().getItemCount() - 1) {
                if (activity.isLoading()) {
                    if (Logger.isEnabled()) {
                        Logger.getInstance().debug("api list loading...");
                    }
                } else if (activity.pager.hasMore() && activity.mLoading.getState() == LoadingState.NORMAL) {
                    activity.loadPage();
                } else if (!activity.pager.hasMore() && !snackbarShown && activity.adapter != null && activity.adapter.getItemCount() > 10) {
                    if (endStopCount < 1) {
                        ++endStopCount;
                    } else {
                        snackbarShown = true;
                        Snackbar.make(activity.mLoading, activity.getString(R.string.no_more_available, activity.adapter.getItemCount()), Snackbar.LENGTH_LONG).show();
                    }
                }

            }
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
    }
}
