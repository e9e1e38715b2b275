package fm.yue.android.ui;

import android.view.View;

/**
 * Callback the comment list uses to report a like tap at an adapter position.
 */
public interface CommentItemListener {
    /**
     * 点赞
     */
    void onLikeClick(View v, int position);
}
