package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Creates a LikeActivityUnbinder for each LikeActivity target.
 */
public final class LikeActivity_ViewBinder implements butterknife.internal.ViewBinder<LikeActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, LikeActivity target, Object source) {
      return new LikeActivityUnbinder<>(target, finder, source);
    }
}
