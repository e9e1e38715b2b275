package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Creates a CommentListFragmentBinding for each CommentListFragment target.
 */
public final class CommentListFragment_ViewBinder implements butterknife.a.e_2<CommentListFragment> {
    @Override
    public Unbinder a(butterknife.a.a_2 finder, CommentListFragment target, Object source) {
      return new CommentListFragmentBinding<>(target, finder, source);
    }
}
