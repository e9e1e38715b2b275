/*
 * Holds one swipeable article row: a content view that slides sideways over left and right action
 * views. Action taps go to the adapter's listener with type 1 for left or 2 for right. A content
 * tap may be intercepted by the listener and otherwise opens the article. The swipe-support
 * methods return the content view, the action widths and the holder itself, and the selected and
 * cleared callbacks switch the row background.
 */
package fm.yue.android.ui;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fm.yue.android.Navigator;
import fm.yue.android.R;
import fm.yue.android.model.Article;
import fm.yue.cache.ViewFinder;
import fm.yue.list.adapter.ItemViewHolder;

class SwipeTextViewHolder extends ItemViewHolder implements a.a.SwipeItem, View.OnClickListener {

    final SimpleTextAdapter adapter;
    TextView titleView;
    View contentView, leftAction, rightAction;

    public SwipeTextViewHolder(SimpleTextAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView) ViewFinder.findView(itemView, R.id.title);
        contentView = ViewFinder.findView(itemView, R.id.swipe_content);
        leftAction = ViewFinder.findView(itemView, R.id.left_action);
        rightAction = ViewFinder.findView(itemView, R.id.right_action);

        // 整个View、左右Action监听器
        contentView.setOnClickListener(this);
        leftAction.setOnClickListener(this);
        rightAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            // 有可能position为-1
            return;
        }

        // 事件拦截
        if (v == leftAction) {
            if (adapter.itemListener != null) {
                adapter.itemListener.onActionClick(position, 1, v);
            }
        } else if (v == rightAction) {
            if (adapter.itemListener != null) {
                adapter.itemListener.onActionClick(position, 2, v);
            }
        } else {
            // onSwipeIntercept is told whether the row is currently swiped. Only a true return
            // keeps the detail from opening; with no listener the detail always opens.
            if (adapter.itemListener == null || !adapter.itemListener.onSwipeIntercept(position, isSwiped())) {
                // 查看详情
                Article data = adapter.items.get(position);
                Navigator.openSingleRead(adapter.context, data.id);
            }
        }
    }

    public boolean isSwiped() {
        // Any non-zero horizontal translation of the content view, left or right, counts as
        // swiped; a row at rest has translation 0.
        return ViewCompat.getTranslationX(contentView) != 0.0F;
    }


    @Override
    public void onItemClear() {
        // Resets to transparent the pressed background that onItemSelected() sets.
        itemView.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.transparent));
    }


    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.bkg_pressed));
    }

    // ---------------------------------------------------------------------------------------------
    // 接口实现
    // ---------------------------------------------------------------------------------------------

    @Override
    public float getLeftActionWidth() {
        // Measured widths stay 0 until the row has been laid out, so these values are only
        // meaningful after measurement.
        return leftAction.getMeasuredWidth();
    }

    @Override
    public float getRightActionWidth() {
        return rightAction.getMeasuredWidth();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder() {
        return this;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

}
