package fm.yue.android.ui;

import butterknife.Unbinder;

public final class PassFoundActivity_ViewBinder implements butterknife.a.e_2<PassFoundActivity> {
    @Override
    public Unbinder a(butterknife.a.a_2 finder, PassFoundActivity target, Object source) {
      return new PassFoundActivityUnbinder<>(target, finder, source);
    }
}
