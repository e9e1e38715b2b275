/*
 * Routes the choice made in the avatar source dialog to UserInfoActivity, which starts either the
 * camera pick or the gallery pick based on the tapped index.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;

class AvatarSourceDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    AvatarSourceDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 picks the camera; every other index, even an out-of-range one, picks the gallery.
        if (which == 0) {
            activity.chooseAvatarFromCamera();
        } else {
            activity.chooseAvatarFromGallery();
        }
    }
}
