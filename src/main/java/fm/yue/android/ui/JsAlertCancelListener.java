/*
 * Cancel listener for the JavaScript alert dialog. Cancelling the dialog, for example with back,
 * confirms the JsResult just as Ok does, so the page's alert call returns.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertCancelListener implements DialogInterface.OnCancelListener {
    final JsAlertChromeClient owner;
    final JsResult result;

    JsAlertCancelListener(JsAlertChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.confirm();
    }
}
