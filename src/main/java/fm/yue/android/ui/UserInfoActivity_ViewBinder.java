package fm.yue.android.ui;

import butterknife.Unbinder;

public final class UserInfoActivity_ViewBinder implements butterknife.a.e_2<UserInfoActivity> {
    @Override
    public Unbinder a(butterknife.a.a_2 finder, UserInfoActivity target, Object source) {
        // Returns a UserInfoActivityBinding for target, using finder and source.
        return new UserInfoActivityBinding<>(target, finder, source);
    }
}
