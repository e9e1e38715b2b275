/*
 * API subscriber for a saved location. On success it logs when logging is enabled and calls the
 * activity's showModifySuccess. On an API error it shows an error toast through activity.activity.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.User;
import fm.yue.cache.Logger;

/**
 * 保存成功...
 */
class LocationModifiedSubscriber extends ApiSubscriber {
    final UserInfoActivity activity;

    LocationModifiedSubscriber(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onLocationModified((User) o);
    }

    @Override
    public void onApiError(ApiError error) {
        ErrorToast.showErrorToast(activity.activity, error);
    }

    public void onLocationModified(User user) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("mod: location");
        }
        activity.showModifySuccess();
    }

}
