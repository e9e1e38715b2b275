/*
 * ButterKnife's entry point for LikeActivity: bind hands the target, finder and source to a new
 * unbinder and returns it.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a LikeActivityUnbinder for each LikeActivity target.
 */
public final class LikeActivity_ViewBinder implements ViewBinder<LikeActivity> {
    @Override
    public Unbinder bind(Finder finder, LikeActivity target, Object source) {
      return new LikeActivityUnbinder<>(target, finder, source);
    }
}
