/*
 * Holds the views of one comment row. Taps on the like button go to the listener set on the owning
 * adapter, together with the row's current adapter position.
 */
package fm.yue.android.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fm.yue.android.R;
import fm.yue.cache.ViewFinder;
import fm.yue.base.ui.LikeIconAnimator;
import fm.yue.list.adapter.ItemViewHolder;

class CommentViewHolder extends ItemViewHolder implements View.OnClickListener {

    final CommentListAdapter adapter;
    ImageView avatarView;
    TextView nicknameView;
    TextView timeView;
    TextView contentView;
    ImageView likeIcon;
    View likeButton;
    TextView likeCountView;
    View moreButton;

    LikeIconAnimator likeToggle;

    public CommentViewHolder(CommentListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        avatarView = (ImageView) ViewFinder.findView(itemView, R.id.avatar);
        nicknameView = (TextView) ViewFinder.findView(itemView, R.id.comment_nickname);
        timeView = (TextView) ViewFinder.findView(itemView, R.id.time);
        contentView = (TextView) ViewFinder.findView(itemView, R.id.content);

        likeIcon = (ImageView) ViewFinder.findView(itemView, R.id.like_icon);
        likeButton = ViewFinder.findView(itemView, R.id.like_button);
        likeCountView = (TextView) ViewFinder.findView(itemView, R.id.like_count);
        moreButton = ViewFinder.findView(itemView, R.id.more_button);

        // The images are listed as ic_comment_like then ic_comment_liked, in the same order as
        // bindCommentItem's state 0 for not liked and state 1 for liked.
        likeToggle = new LikeIconAnimator(likeIcon, new int[]{R.mipmap.ic_comment_like, R.mipmap.ic_comment_liked}, true);

        // Only the like button gets this holder as its click listener; the more button is looked
        // up but gets no listener here.
        likeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // getAdapterPosition returns NO_POSITION while a removed or changed row is still on
        // screen, and a tap at that moment is dropped.
        if (position == RecyclerView.NO_POSITION) {
            // 有可能position为-1
            return;
        }

        // 事件拦截
        if (adapter.itemListener != null) {
            if (v == likeButton) {
                adapter.itemListener.onLikeClick(v, position);
            }
        }
    }

}
