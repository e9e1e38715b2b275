package fm.yue.android.ui;

import android.view.View;

/**
 * onSwipeIntercept is called for content clicks only, never for action clicks.
 */
public interface SwipeActionListener {

    /**
     * 拦截Item的点击
     *
     * @return true 表示已处理，不再打开详情
     */
    boolean onSwipeIntercept(int position, boolean isSwiped);

    /**
     * 左右操作按钮被点击，type 为 1（左）或 2（右）
     */
    void onActionClick(int position, int type, View view);
}
