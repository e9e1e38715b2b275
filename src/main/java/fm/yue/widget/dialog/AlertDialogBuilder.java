/*
 * Adds nothing to appcompat's builder; the one constructor only forwards the context to super.
 */
package fm.yue.widget.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The app's dialog builder: appcompat's, themed by the context it is given.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

  public AlertDialogBuilder(Context context) {
    super(context);
  }
}
