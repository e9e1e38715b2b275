package fm.yue.android.ui;

import butterknife.Unbinder;

public final class RegisterActivity_ViewBinder implements butterknife.a.e_2<RegisterActivity> {
    @Override
    public Unbinder a(butterknife.a.a_2 finder, RegisterActivity target, Object source) {
      return new RegisterActivityBinder<>(target, finder, source);
    }
}
