/*
 * Binds the settings activity's container view into mContainer; the view is found by id in the
 * source and must exist. unbind sets it and the target to null. Calling unbind twice throws
 * IllegalStateException.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;

public class SettingActivityBinder<T extends SettingActivity> implements Unbinder {
  protected T target;

  public SettingActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Binds R.id.container into mContainer without a class argument.
    target.mContainer = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;

    this.target = null;
  }
}
