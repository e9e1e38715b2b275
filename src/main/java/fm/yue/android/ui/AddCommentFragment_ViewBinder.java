/*
 * ButterKnife's binder for AddCommentFragment: each bind call returns a new
 * AddCommentFragmentBinding built from the target, finder and source, and that binding serves as
 * the Unbinder.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates an AddCommentFragmentBinding for each AddCommentFragment target.
 */
public final class AddCommentFragment_ViewBinder implements ViewBinder<AddCommentFragment> {
    @Override
    public Unbinder bind(Finder finder, AddCommentFragment target, Object source) {
      return new AddCommentFragmentBinding<>(target, finder, source);
    }
}
