/*
 * Binds the main fragment's favor, user info and setting views by id as plain views, without a
 * type cast, and clears them along with the target on unbind; a second unbind throws because the
 * target is then null.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.R;

public class MainFragmentUnbinder<T extends MainFragment> implements Unbinder {

    protected T target;

    public MainFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mFavor = finder.findRequiredView(source, R.id.favor, "field 'mFavor'");
        target.mUserInfo = finder.findRequiredView(source, R.id.userinfo, "field 'mUserInfo'");
        target.mSetting = finder.findRequiredView(source, R.id.setting, "field 'mSetting'");

    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFavor = null;
        target.mUserInfo = null;
        target.mSetting = null;

        this.target = null;
    }
}
