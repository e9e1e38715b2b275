package fm.yue.android;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.view.ReadingFrameLayout;
import fm.yue.android.view.YueDragLayout;

public class MainActivityBinder<T extends MainActivity> implements Unbinder {
    protected T target;

    public MainActivityBinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mDragLayout = finder.findRequiredViewAsType(source, 2131624112, "field \'mDragLayout\'", YueDragLayout.class);
        target.mMainPage = finder.findRequiredViewAsType(source, 2131624113, "field \'mMainPage\'", FrameLayout.class);
        target.mLeftPage = finder.findRequiredViewAsType(source, 2131624114, "field \'mLeftPage\'", ReadingFrameLayout.class);
        target.mRightPage = finder.findRequiredViewAsType(source, 2131624115, "field \'mRightPage\'", ReadingFrameLayout.class);
        target.mBottom = finder.findRequiredView(source, 2131623976, "field \'mBottom\'");
        target.mLike = finder.findRequiredView(source, 2131624116, "field \'mLike\'");
        target.mLikeIcon = finder.findRequiredView(source, 2131624104, "field \'mLikeIcon\'");
        target.mShare = finder.findRequiredView(source, 2131624119, "field \'mShare\'");
        target.mShareIcon = finder.findRequiredView(source, 2131624120, "field \'mShareIcon\'");
        target.mComment = finder.findRequiredView(source, 2131624095, "field \'mComment\'");
        target.mCommentIcon = finder.findRequiredView(source, 2131624117, "field \'mCommentIcon\'");
        target.mLikeCount = finder.findRequiredViewAsType(source, 2131624098, "field \'mLikeCount\'", TextView.class);
        target.mCommentCount = finder.findRequiredViewAsType(source, 2131624118, "field \'mCommentCount\'", TextView.class);
        target.mMainBack = finder.findRequiredViewAsType(source, 2131624111, "field \'mMainBack\'", ImageView.class);
    }

    @Override public void unbind() {
        T target = this.target;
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

        this.target = null;
    }
}
