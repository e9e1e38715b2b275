/*
 * Binds the password-change activity's old-password and new-password EditTexts and its modify
 * action view. Each is found by id in the source and must exist. unbind sets these three fields
 * and the target to null.
 */
package fm.yue.android.ui;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;

public class PassModifyActivityBinder<T extends PassModifyActivity> implements Unbinder {
  protected T target;

  public PassModifyActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mOldPass = finder.findRequiredViewAsType(source, R.id.old_pass, "field 'mOldPass'", EditText.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    // mModifyAction is bound as a plain View, with no type argument.
    target.mModifyAction = finder.findRequiredView(source, R.id.modify_action, "field 'mModifyAction'");
  }

  @Override public void unbind() {
    // A second call finds target already null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOldPass = null;
    target.mPassword = null;
    target.mModifyAction = null;

    this.target = null;
  }
}
