/*
 * Binds the register activity's register Button and its phone, password and verification code
 * EditTexts. Each is found by id in the source and must exist. unbind sets all four fields and the
 * target to null. A second call throws IllegalStateException because target is already null.
 */
package fm.yue.android.ui;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;

public class RegisterActivityBinder<T extends RegisterActivity> implements Unbinder {
  protected T target;

  public RegisterActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mRegister = finder.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", Button.class);
    target.mPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mVerifyCode = finder.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRegister = null;
    target.mPhone = null;
    target.mPassword = null;
    target.mVerifyCode = null;

    this.target = null;
  }
}
