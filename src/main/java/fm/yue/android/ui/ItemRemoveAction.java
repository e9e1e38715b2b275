/*
 * Removes the item at a position fixed at construction from the like list's adapter, then lets the
 * activity update its state.
 */
package fm.yue.android.ui;

import rx.functions.Action0;

class ItemRemoveAction implements Action0 {

    final LikeActivity activity;
    final int position;

    ItemRemoveAction(LikeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void call() {
        activity.adapter.removeItem(position);
        activity.updateState();
    }
}
