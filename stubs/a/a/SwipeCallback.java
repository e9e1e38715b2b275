/*
 * Stand-in for the swipe library's touch driver (library unknown, see SwipeItem): an ItemTouchHelper
 * callback that slides a row's content view (SwipeItem.getContentView()) between its right action's
 * width to the left and its left action's width to the right. A row dragged past half an action's
 * width stays open; the row is told when it is picked up (onItemSelected()) and let go
 * (onItemClear()).
 */
package a.a;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

public class SwipeCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return holder instanceof SwipeItem ? makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder holder) {
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        if (holder instanceof SwipeItem && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) ((SwipeItem) holder).onItemSelected();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        if (holder instanceof SwipeItem) ((SwipeItem) holder).onItemClear();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (!(holder instanceof SwipeItem)) return;
        SwipeItem item = (SwipeItem) holder;
        View content = item.getContentView();
        float x = Math.max(-item.getRightActionWidth(), Math.min(item.getLeftActionWidth(), dX));
        if (!isCurrentlyActive) {
            float open = content.getTranslationX();
            if (open > item.getLeftActionWidth() / 2) x = item.getLeftActionWidth();
            else if (open < -item.getRightActionWidth() / 2) x = -item.getRightActionWidth();
        }
        content.setTranslationX(x);
    }
}
