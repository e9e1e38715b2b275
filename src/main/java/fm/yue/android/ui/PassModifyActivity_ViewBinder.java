package fm.yue.android.ui;

import butterknife.Unbinder;

public final class PassModifyActivity_ViewBinder implements butterknife.internal.ViewBinder<PassModifyActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, PassModifyActivity target, Object source) {
      return new PassModifyActivityBinder<>(target, finder, source);
    }
}
