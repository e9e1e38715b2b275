package fm.yue.android.ui;

import butterknife.Unbinder;

public final class MainFragment_ViewBinder implements butterknife.internal.ViewBinder<MainFragment> {
    /**
     * Creates the unbinder that binds this screen's annotated views from source.
     */
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, MainFragment target, Object source) {
      return new MainFragmentUnbinder<>(target, finder, source);
    }
}
