package fm.yue.android.ui;

import android.view.Gravity;

import fm.yue.android.MainActivity;

class SelectTabRunnable implements Runnable {
    final MainFragment fragment;
    SelectTabRunnable(final MainFragment mainFragment) {
        fragment =  mainFragment;
    }

    @Override
    public void run() {
        fragment.dragLayout.peekDrawer(Gravity.RIGHT, false);
        // getActivity() may return null, and then loadCurrentFragment is skipped. Any non-null host
        // must be a MainActivity.
        final MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity != null) {
            activity.loadCurrentFragment();
        }
    }
}
