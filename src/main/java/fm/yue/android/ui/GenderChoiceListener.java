/*
 * Single-choice dialog handler that writes genders[which] into the activity's gender field, so
 * which must be a valid index into the label array passed in.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;

/**
 * 性别对话框监听器
 */
class GenderChoiceListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;
    final String[] genders;

    GenderChoiceListener(UserInfoActivity activity, String[] genders) {
        this.activity = activity;
        this.genders = genders;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mGender.setText(genders[which]);
    }
}
