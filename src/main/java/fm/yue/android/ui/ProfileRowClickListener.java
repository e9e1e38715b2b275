/*
 * Profile row click handler that also covers the birthday row. Nickname becomes editable, while
 * gender, city and birthday open their pickers. Every click, even on some other view, sets
 * EditState.MODIFIED.
 */
package fm.yue.android.ui;

import android.view.View;

class ProfileRowClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    ProfileRowClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.mNickname) {
            activity.mNickname.setEnableEdit(true);
        } else if (v == activity.mGender) {
            activity.showGenderPicker();
        } else if (v == activity.mCity) {
            activity.showCityPicker();
        } else if (v == activity.mBirthday) {
            activity.showBirthdayPicker();
        }

        activity.setEditState(EditState.MODIFIED);
    }
}
