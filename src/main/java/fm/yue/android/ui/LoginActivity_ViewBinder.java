package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Creates a LoginActivityUnbinder for each LoginActivity target.
 */
public final class LoginActivity_ViewBinder implements butterknife.a.e_2<LoginActivity> {
    @Override
    public Unbinder a(butterknife.a.a_2 finder, LoginActivity target, Object source) {
      return new LoginActivityUnbinder<>(target, finder, source);
    }
}
