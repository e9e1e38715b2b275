/*
 * Binds the view with id loading in the given source to the target's mLoading field as a
 * BubbleLoadingView, and sets that field back to null on unbind.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;
import fm.yue.android.view.BubbleLoadingView;

public class BubbleLoadingViewBinding<T extends CommentListFragment.LoadingState> implements Unbinder {
  protected T target;

  public BubbleLoadingViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLoading = finder.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", BubbleLoadingView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoading = null;

    this.target = null;
  }
}
