/*
 * Sets up an activity's toolbar. It shows a check icon in dialog mode and a back arrow otherwise,
 * then sets the verify-phone title and the home title inset.
 */
package fm.yue.android.ui;

import fm.yue.android.R;
import fm.yue.base.BaseToolbarActivity;
import fm.yue.ui.ToolbarHelper;

public class DialogStyler {

    public static void applyDialogStyle(BaseToolbarActivity activity, boolean isDialog) {
        ToolbarHelper th = activity.getToolbarHelper();
        th.setNavigationIcon(isDialog ? R.mipmap.ic_check_white_24dp : R.mipmap.ic_arrow_back_white_24dp);

        activity.setToolbarTitle(activity.getString(R.string.title_verify_phone));

        th.setHomeTitleInset(true);
    }
}
