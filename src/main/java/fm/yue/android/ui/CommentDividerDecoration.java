/*
 * Paints a thin dark line under every visible list row during the RecyclerView's own draw pass,
 * which runs before the rows themselves are drawn.
 */
package fm.yue.android.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a one-pixel divider below each child.
 */
public class CommentDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Reused for every child on every frame, so drawing allocates no new rect.
     */
    private Rect hitRect = new Rect();
    private Drawable divider = new ColorDrawable(0xFF222222);

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            child.getHitRect(hitRect);
            // The hit rect is the child's bounds in parent coordinates, so collapsing it to one
            // row at the old bottom puts the line just under the child; for example, bottom 300
            // gives top 300 and bottom 301.
            hitRect.top = hitRect.bottom;
            hitRect.bottom = hitRect.top + 1;
            divider.setBounds(hitRect);
            divider.draw(c);
        }
    }
}
