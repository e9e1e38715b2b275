/*
 * Binds the main screen's views into MainActivity fields and releases them again. The constructor
 * resolves each view by resource id through ButterKnife's Finder, searching the given source, and
 * stores it on the target; unbind later nulls every field. One binder covers a single bind and
 * unbind cycle: unbind may run only once, after which the binder holds no target.
 */
package fm.yue.android;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.view.ReadingFrameLayout;
import fm.yue.android.view.YueDragLayout;

/**
 * The type parameter lets the same binder fill any subclass of MainActivity.
 */
public class MainActivityBinder<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is a required one, so a layout lacking any of these ids fails here instead of
     * leaving a field null; the quoted field name only labels that failure.
     */
    public MainActivityBinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mDragLayout = finder.findRequiredViewAsType(source, R.id.drag_layout, "field \'mDragLayout\'", YueDragLayout.class);
        target.mMainPage = finder.findRequiredViewAsType(source, R.id.d_main_page, "field \'mMainPage\'", FrameLayout.class);
        target.mLeftPage = finder.findRequiredViewAsType(source, R.id.d_left, "field \'mLeftPage\'", ReadingFrameLayout.class);
        target.mRightPage = finder.findRequiredViewAsType(source, R.id.d_right, "field \'mRightPage\'", ReadingFrameLayout.class);
        // These seven are kept as plain views with no type check, while the others are checked
        // against their concrete widget types.
        target.mBottom = finder.findRequiredView(source, R.id.bottom, "field \'mBottom\'");
        target.mLike = finder.findRequiredView(source, R.id.like, "field \'mLike\'");
        target.mLikeIcon = finder.findRequiredView(source, R.id.v_icon, "field \'mLikeIcon\'");
        target.mShare = finder.findRequiredView(source, R.id.share, "field \'mShare\'");
        target.mShareIcon = finder.findRequiredView(source, R.id.share_icon, "field \'mShareIcon\'");
        target.mComment = finder.findRequiredView(source, R.id.comment, "field \'mComment\'");
        target.mCommentIcon = finder.findRequiredView(source, R.id.comment_icon, "field \'mCommentIcon\'");
        target.mLikeCount = finder.findRequiredViewAsType(source, R.id.like_count, "field \'mLikeCount\'", TextView.class);
        target.mCommentCount = finder.findRequiredViewAsType(source, R.id.comment_count, "field \'mCommentCount\'", TextView.class);
        target.mMainBack = finder.findRequiredViewAsType(source, R.id.main_back, "field \'mMainBack\'", ImageView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDragLayout = null;
        target.mMainPage = null;
        target.mLeftPage = null;
        target.mRightPage = null;
        target.mBottom = null;
        target.mLike = null;
        target.mLikeIcon = null;
        target.mShare = null;
        target.mShareIcon = null;
        target.mComment = null;
        target.mCommentIcon = null;
        target.mLikeCount = null;
        target.mCommentCount = null;
        target.mMainBack = null;

        // Dropping the target is what makes a repeated unbind detectable.
        this.target = null;
    }
}
