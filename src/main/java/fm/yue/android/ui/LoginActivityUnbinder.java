/*
 * Binds the login screen's views by id into the activity at construction: the user info panel,
 * phone and password fields, and the login, forgot-password and register buttons. Unbind nulls all
 * six fields and the target reference, so a second unbind throws. Every lookup is required, so a
 * layout without one of these ids fails at bind time.
 */
package fm.yue.android.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;

public class LoginActivityUnbinder<T extends LoginActivity> implements Unbinder {

    protected T target;

    public LoginActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mUserInfoPanel = finder.findRequiredViewAsType(source, R.id.userinfo_panel, "field 'mUserInfoPanel'", ViewGroup.class);
        target.mPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        target.mPassword = finder.findRequiredViewAsType(source, R.id.pass, "field 'mPassword'", EditText.class);
        target.mLoginAction = finder.findRequiredViewAsType(source, R.id.action_login, "field 'mLoginAction'", Button.class);
        target.mForgetAction = finder.findRequiredViewAsType(source, R.id.forget_pass, "field 'mForgetAction'", Button.class);
        target.mRegisterAction = finder.findRequiredViewAsType(source, R.id.user_reg, "field 'mRegisterAction'", Button.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserInfoPanel = null;
        target.mPhone = null;
        target.mPassword = null;
        target.mLoginAction = null;
        target.mForgetAction = null;
        target.mRegisterAction = null;

        this.target = null;
    }
}
