/*
 * ButterKnife's binder for LoginActivity; each bind call returns a fresh LoginActivityUnbinder
 * holding the target, the finder and the view source.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a LoginActivityUnbinder for each LoginActivity target.
 */
public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
    @Override
    public Unbinder bind(Finder finder, LoginActivity target, Object source) {
      return new LoginActivityUnbinder<>(target, finder, source);
    }
}
