/*
 * Looks up four required views in the source by id and stores them in the fragment's fields,
 * casting to the given class where one is passed. Unbind sets all four fields back to null. The
 * fields are set only in the constructor, so unbind must come after it, and a second unbind throws
 * because target is already null.
 */
package fm.yue.android.ui;

import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class CommentListFragmentBinding<T extends CommentListFragment> implements Unbinder {
  protected T target;

  public CommentListFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLoading = finder.findRequiredViewAsType(source, R.id.glb_loading, "field 'mLoading'", SimpleViewWithLoadingState.class);
    target.mWriteComment = finder.findRequiredViewAsType(source, R.id.commentlist_write, "field 'mWriteComment'", Button.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.glb_toolbar, "field 'mToolbar'", Toolbar.class);
    // No type is passed, so the view is assigned as a plain View.
    target.mPullLoading = finder.findRequiredView(source, R.id.pullloading, "field 'mPullLoading'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoading = null;
    target.mWriteComment = null;
    target.mToolbar = null;
    target.mPullLoading = null;

    // Dropping the reference marks the binding as cleared for the check above.
    this.target = null;
  }
}
