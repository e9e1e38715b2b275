package fm.yue.android.ui;

import butterknife.Unbinder;

public final class PassFoundActivity_ViewBinder implements butterknife.internal.ViewBinder<PassFoundActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, PassFoundActivity target, Object source) {
      return new PassFoundActivityUnbinder<>(target, finder, source);
    }
}
