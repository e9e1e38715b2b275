/*
 * Runnable that sets the fragment's atBottom flag to true; it never clears the flag.
 */
package fm.yue.android.ui;

class EnableFlagTask implements Runnable {
    final ReadFragment fragment;

    EnableFlagTask(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.atBottom = true;
    }
}
