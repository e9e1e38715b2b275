/*
 * Long-click listener that returns true, so Android treats every long click on the view as handled
 * and runs no default long-click handling.
 */
package fm.yue.android.ui;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {
    final ReadFragment fragment;

    ConsumeLongClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // consume it
        return true;
    }
}
