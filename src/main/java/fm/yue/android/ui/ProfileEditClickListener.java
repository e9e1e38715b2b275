/*
 * Row click handler for the profile screen. The nickname row becomes editable in place, and the
 * city and gender rows open their pickers. Any click, whether or not it matches a row, sets the
 * edit state to MODIFIED.
 */
package fm.yue.android.ui;

import android.view.View;

/**
 * 点击资料某一行进入编辑
 */
class ProfileEditClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    ProfileEditClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.mNickname) {
            activity.mNickname.setEnableEdit(true);
        } else if (v == activity.mCity) {
            activity.showCityPicker();
        } else if (v == activity.mGender) {
            activity.showGenderPicker();
        }

        activity.setEditState(EditState.MODIFIED);
    }
}
