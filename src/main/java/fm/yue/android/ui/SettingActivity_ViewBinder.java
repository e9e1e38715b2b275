package fm.yue.android.ui;

import butterknife.Unbinder;

public final class SettingActivity_ViewBinder implements butterknife.internal.ViewBinder<SettingActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, SettingActivity target, Object source) {
      return new SettingActivityBinder<>(target, finder, source);
    }
}
