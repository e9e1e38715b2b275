package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Creates a LoginActivityUnbinder for each LoginActivity target.
 */
public final class LoginActivity_ViewBinder implements butterknife.internal.ViewBinder<LoginActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, LoginActivity target, Object source) {
      return new LoginActivityUnbinder<>(target, finder, source);
    }
}
