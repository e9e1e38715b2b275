/*
 * Gives every comment row card_padding pixels of space on its left, right and top and leaves the
 * bottom at zero, so adjacent rows are separated by exactly one padding.
 */
package fm.yue.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.yue.android.R;

class CommentSpacingDecoration extends RecyclerView.ItemDecoration {
    final CommentListFragment fragment;
    private int padding;

    public CommentSpacingDecoration(CommentListFragment fragment, Context ctx) {
        this.fragment = fragment;
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        padding = ctx.getResources().getDimensionPixelOffset(R.dimen.card_padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = padding;
        outRect.right = padding;
        outRect.top = padding;
    }
}
