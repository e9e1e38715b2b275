/*
 * Forwards any click on the view it is attached to to the activity's goBack method.
 */
package fm.yue.android.ui;

import android.view.View;

class LikeActivityClickListener implements View.OnClickListener {
    final LikeActivity activity;

    LikeActivityClickListener(LikeActivity likeActivity) {
        this.activity = likeActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
