package fm.yue.android.ui;

import butterknife.Unbinder;

public final class RegisterActivity_ViewBinder implements butterknife.internal.ViewBinder<RegisterActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, RegisterActivity target, Object source) {
      return new RegisterActivityBinder<>(target, finder, source);
    }
}
