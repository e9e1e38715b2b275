/*
 * Binds the panel, the phone, password and verification fields, and the modify button of the
 * activity by id, then nulls all five plus the target on unbind. A second unbind throws because
 * the target is already null.
 */
package fm.yue.android.ui;

import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;

public class PassFoundActivityUnbinder<T extends PassFoundActivity> implements Unbinder {

    protected T target;

    /**
     * mModifyAction is looked up without a type argument. ModifyButtonEnabler, DisableModifyAction
     * and PassFoundSubscriber toggle it.
     */
    public PassFoundActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // Each required lookup fails when the layout lacks its id, so a missing view surfaces at
        // bind time.
        target.mUserInfoPanel = finder.findRequiredViewAsType(source, R.id.userinfo_panel, "field 'mUserInfoPanel'", ViewGroup.class);
        target.mPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        target.mPass = finder.findRequiredViewAsType(source, R.id.pass, "field 'mPass'", EditText.class);
        target.mVerify = finder.findRequiredViewAsType(source, R.id.verify, "field 'mVerify'", EditText.class);
        target.mModifyAction = finder.findRequiredView(source, R.id.btn_modify, "field 'mModifyAction'");
    }

    @Override public void unbind() {
        T target = this.target;
        // Null here means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserInfoPanel = null;
        target.mPhone = null;
        target.mPass = null;
        target.mVerify = null;
        target.mModifyAction = null;

        this.target = null;
    }
}
