/*
 * Runnable that stores the progress of the fragment's current article in ReadMarker, using the
 * offset field. offset stays 0 unless it is set before the task runs.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ReadMarker;

class ReadProgressTask implements Runnable {
    final ReadFragment fragment;
    float offset;

    ReadProgressTask(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ReadMarker.getInstance()
                .setArticleProgress(fragment.article , true, offset);
    }
}
