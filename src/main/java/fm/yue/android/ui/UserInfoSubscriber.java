/*
 * Fills the activity's profile fields and avatar from the loaded User and reacts to API errors by
 * status.
 */
package fm.yue.android.ui;

import fm.yue.android.Navigator;
import fm.yue.android.R;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.User;

/**
 * 用户信息
 */
public class UserInfoSubscriber extends ApiSubscriber {

    final UserInfoActivity activity;

    public UserInfoSubscriber(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onUserInfoLoaded((User) o);
    }

    @Override
    public void onApiError(ApiError error) {
        if (null == error) {
            return;
        }

        // A 401 opens the login screen and finishes this activity. A status that
        // ApiError.isNotImplemented accepts shows the auth-expired screen. Any other error shows
        // an error toast or a fallback message.
        if (error.httpStatus == 401) {
            Navigator.openLogin(activity.activity);
            activity.finish();
        } else if (ApiError.isNotImplemented(error.httpStatus)) {
            Navigator.showAuthExpired(activity.activity, true);
        } else {
            ErrorToast.showErrorOrFallback(activity.activity, error);
        }
    }

    public void onUserInfoLoaded(User data) {
        activity.mNickname.setText(data.nickname);

        // Gender code 1 shows female and 0 shows male; any other value, null included, leaves the
        // gender field as it was.
        if ("1".equals(data.gender)) {
            activity.mGender.setText(activity.getString(R.string.gender_female));
        } else if ("0".equals(data.gender)) {
            activity.mGender.setText(activity.getString(R.string.gender_male));
        }

        activity.mCity.setText(data.location);
        activity.mBirthday.setText(data.birthday);

        activity.showAvatar(data.avatar);
    }

}
