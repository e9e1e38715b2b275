/*
 * Runnable that scrolls the fragment's comment list back to its first item through the list's
 * layout manager.
 */
package fm.yue.android.ui;

class ScrollToTopRunnable implements Runnable {
    final CommentListFragment fragment;

    ScrollToTopRunnable(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recyclerView.getLayoutManager().scrollToPosition(0);
    }

}
