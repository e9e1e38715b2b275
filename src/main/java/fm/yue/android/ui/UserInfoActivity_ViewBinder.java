package fm.yue.android.ui;

import butterknife.Unbinder;

public final class UserInfoActivity_ViewBinder implements butterknife.internal.ViewBinder<UserInfoActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, UserInfoActivity target, Object source) {
        // Returns a UserInfoActivityBinding for target, using finder and source.
        return new UserInfoActivityBinding<>(target, finder, source);
    }
}
