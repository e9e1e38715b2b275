package fm.yue.android.ui;

import butterknife.Unbinder;

public final class MainFragment_ViewBinder implements butterknife.a.e_2<MainFragment> {
    /**
     * Creates the unbinder that binds this screen's annotated views from source.
     */
    @Override
    public Unbinder a(butterknife.a.a_2 finder, MainFragment target, Object source) {
      return new MainFragmentUnbinder<>(target, finder, source);
    }
}
