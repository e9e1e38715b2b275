package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Creates a LikeActivityUnbinder for each LikeActivity target.
 */
public final class LikeActivity_ViewBinder implements butterknife.a.e_2<LikeActivity> {
    @Override
    public Unbinder a(butterknife.a.a_2 finder, LikeActivity target, Object source) {
      return new LikeActivityUnbinder<>(target, finder, source);
    }
}
