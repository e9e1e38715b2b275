package fm.yue.android.ui;

import butterknife.Unbinder;

public final class PassModifyActivity_ViewBinder implements butterknife.a.e_2<PassModifyActivity> {
    @Override
    public Unbinder a(butterknife.a.a_2 finder, PassModifyActivity target, Object source) {
      return new PassModifyActivityBinder<>(target, finder, source);
    }
}
