/*
 * Binds the user info activity's views by returning a new binding object for the target, which
 * serves as the Unbinder that clears them.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
    @Override
    public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
        return new UserInfoActivityBinding<>(target, finder, source);
    }
}
