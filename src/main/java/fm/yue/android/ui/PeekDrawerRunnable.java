/*
 * Posted from MainFragment. It shows the next card's edge at once and then has the host activity
 * load its current fragment.
 */
package fm.yue.android.ui;

import android.view.Gravity;

import fm.yue.android.MainActivity;

class PeekDrawerRunnable implements Runnable {
    final MainFragment fragment;
    PeekDrawerRunnable(final MainFragment mainFragment) {
        fragment =  mainFragment;
    }

    @Override
    public void run() {
        // Without animation, the card moves to its rest position only if it sits off the right
        // edge and the layout has been laid out. If a card was open (state 2), the state becomes
        // 3.
        fragment.dragLayout.peekDrawer(Gravity.RIGHT, false);
        // getActivity() may return null, and then loadCurrentFragment is skipped. Any non-null host
        // must be a MainActivity.
        final MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity != null) {
            activity.loadCurrentFragment();
        }
    }
}
