package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Creates an AddCommentFragmentBinding for each AddCommentFragment target.
 */
public final class AddCommentFragment_ViewBinder implements butterknife.a.e_2<AddCommentFragment> {
    @Override
    public Unbinder a(butterknife.a.a_2 finder, AddCommentFragment target, Object source) {
      return new AddCommentFragmentBinding<>(target, finder, source);
    }
}
