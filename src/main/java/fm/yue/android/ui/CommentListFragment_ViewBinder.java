/*
 * ButterKnife's binder for CommentListFragment: each bind call returns a new
 * CommentListFragmentBinding built from the target, finder and source, and that binding serves as
 * the Unbinder.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a CommentListFragmentBinding for each CommentListFragment target.
 */
public final class CommentListFragment_ViewBinder implements ViewBinder<CommentListFragment> {
    @Override
    public Unbinder bind(Finder finder, CommentListFragment target, Object source) {
      return new CommentListFragmentBinding<>(target, finder, source);
    }
}
