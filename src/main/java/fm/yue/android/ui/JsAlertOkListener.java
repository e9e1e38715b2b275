/*
 * Ok-button listener for the JavaScript alert dialog. It confirms the held JsResult for any button
 * index, and the page then continues past its alert call.
 */
package fm.yue.android.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertOkListener implements DialogInterface.OnClickListener {
    final JsAlertChromeClient owner;
    final JsResult result;

    JsAlertOkListener(JsAlertChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
