/*
 * Recycler adapter that creates a CommentViewHolder for each comment row and fills it from the
 * Comment at that position: avatar, nickname, short date, body, like count and like state. It
 * holds the optional CommentItemListener that its view holders call on like taps.
 */
package fm.yue.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import fm.yue.android.R;
import fm.yue.android.model.Comment;
import fm.yue.android.model.User;
import fm.yue.list.adapter.BaseListAdapter;
import fm.yue.ui.CircleCropTransformation;
import fm.yue.ui.DisplayInfo;

import java.util.List;

public class CommentListAdapter extends BaseListAdapter<CommentViewHolder, Comment> {
    /**
     * Picasso instance for the adapter's context, created once and reused for every avatar load.
     */
    private Picasso imageLoader;

    CommentItemListener itemListener;

    public CommentListAdapter(Context context, List<Comment> items) {
        super(context, items);
        imageLoader = Picasso.with(context);
    }

    public void setItemListener(CommentItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        bindCommentItem(holder, position);
    }

    public CommentViewHolder createCommentItem(ViewGroup parent, int viewType) {
        return new CommentViewHolder(this, inflater.inflate(R.layout.comment_item, parent, false));
    }

    public void bindCommentItem(CommentViewHolder holder, int position) {
        Comment data = items.get(position);
        User user = data.user;

        // 头像
        if (!TextUtils.isEmpty(user.avatar)) {
            // Avatars are loaded at 20dp square and cropped to a circle, with the placeholder
            // shown until the image arrives.
            imageLoader.load(user.avatar).resize(DisplayInfo.dpToPx(20), DisplayInfo.dpToPx(20))
                .transform(CircleCropTransformation.getInstance())
                .placeholder(R.mipmap.avatar_placeholder)
                .into(holder.avatarView);
        } else {
            // Without an avatar URL the placeholder is set directly, so a recycled row does not
            // keep another user's avatar.
            holder.avatarView.setImageResource(R.mipmap.avatar_placeholder);
        }

        // 昵称和时间
        holder.nicknameView.setText(user.nickname);
        holder.timeView.setText(data.getShortDate());

        holder.contentView.setText(data.body);

        // 点赞
        if (data.likedCount > 0) {
            // A count of zero or less shows empty text rather than 0. Because rows are recycled,
            // both branches must set the text.
            holder.likeCountView.setText(data.getLikedCountText());
        } else {
            holder.likeCountView.setText("");
        }

        if (data.liked) {
            holder.likeToggle.setState(1);
        } else {
            holder.likeToggle.setState(0);
        }
    }

}
