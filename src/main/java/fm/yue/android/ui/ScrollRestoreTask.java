/*
 * Runnable that ReadWebViewClient posts after a page loads. It restores the fragment's reading
 * progress only when there is an article and its progress is above zero.
 */
package fm.yue.android.ui;

class ScrollRestoreTask implements Runnable {
    final ReadWebViewClient client;

    ScrollRestoreTask(ReadWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (client.fragment.article != null && client.fragment.article.progress > 0) {
            ReadFragment.restoreReadingProgress(client.fragment, client.fragment.article.progress);

        }
    }
}
