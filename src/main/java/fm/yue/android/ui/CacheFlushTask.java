/*
 * Runnable that flushes the ReadMarker singleton when run; run never reads the fragment it holds.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ReadMarker;

class CacheFlushTask implements Runnable {
    final ReadFragment fragment;

    CacheFlushTask(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ReadMarker.getInstance().flush();
    }
}
