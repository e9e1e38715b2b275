/*
 * Gives ButterKnife the binder for PassFoundActivity by returning a PassFoundActivityUnbinder
 * built from the target, finder and source.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassFoundActivity_ViewBinder implements ViewBinder<PassFoundActivity> {
    @Override
    public Unbinder bind(Finder finder, PassFoundActivity target, Object source) {
      return new PassFoundActivityUnbinder<>(target, finder, source);
    }
}
