/*
 * Gives ButterKnife the binder for PassModifyActivity by returning a PassModifyActivityBinder
 * built from the target, finder and source.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassModifyActivity_ViewBinder implements ViewBinder<PassModifyActivity> {
    @Override
    public Unbinder bind(Finder finder, PassModifyActivity target, Object source) {
      return new PassModifyActivityBinder<>(target, finder, source);
    }
}
