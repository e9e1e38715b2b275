package fm.yue.android.ui;

import butterknife.Unbinder;

public final class SettingActivity_ViewBinder implements butterknife.a.e_2<SettingActivity> {
    @Override
    public Unbinder a(butterknife.a.a_2 finder, SettingActivity target, Object source) {
      return new SettingActivityBinder<>(target, finder, source);
    }
}
