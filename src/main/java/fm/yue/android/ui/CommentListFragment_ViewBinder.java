package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Creates a CommentListFragmentBinding for each CommentListFragment target.
 */
public final class CommentListFragment_ViewBinder implements butterknife.internal.ViewBinder<CommentListFragment> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, CommentListFragment target, Object source) {
      return new CommentListFragmentBinding<>(target, finder, source);
    }
}
