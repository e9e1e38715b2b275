/*
 * Stand-in for the swipe library's touch driver (library unknown, see m): an ItemTouchHelper
 * callback that slides a row's content view (m.a()) between its right action's width to the left
 * and its left action's width to the right. A row dragged past half an action's width stays open;
 * the row is told when it is picked up (m.e()) and let go (m.c_()).
 */
package a.a;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

public class SwipeCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return holder instanceof m ? makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) : 0;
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
        if (holder instanceof m && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) ((m) holder).e();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        if (holder instanceof m) ((m) holder).c_();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (!(holder instanceof m)) return;
        m item = (m) holder;
        View content = item.a();
        float x = Math.max(-item.d_(), Math.min(item.d(), dX));
        if (!isCurrentlyActive) {
            float open = content.getTranslationX();
            if (open > item.d() / 2) x = item.d();
            else if (open < -item.d_() / 2) x = -item.d_();
        }
        content.setTranslationX(x);
    }
}
