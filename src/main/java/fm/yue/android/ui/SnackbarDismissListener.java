/*
 * Serves as a snackbar action's click listener, holding the like activity and the snackbar it
 * controls as final fields.
 */
package fm.yue.android.ui;

import android.support.design.widget.Snackbar;
import android.view.View;

class SnackbarDismissListener implements View.OnClickListener {
    final LikeActivity activity;
    final Snackbar snackbar;

    SnackbarDismissListener(LikeActivity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(final View view) {
        // Tapping the action dismisses the snackbar given at construction.
        this.snackbar.dismiss();
    }
}
