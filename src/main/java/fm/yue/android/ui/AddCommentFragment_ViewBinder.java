package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Creates an AddCommentFragmentBinding for each AddCommentFragment target.
 */
public final class AddCommentFragment_ViewBinder implements butterknife.internal.ViewBinder<AddCommentFragment> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, AddCommentFragment target, Object source) {
      return new AddCommentFragmentBinding<>(target, finder, source);
    }
}
