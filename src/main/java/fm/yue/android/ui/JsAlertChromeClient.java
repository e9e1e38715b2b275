/*
 * Shows JavaScript alert() calls from the reading WebView as an app AlertDialog, titled with the
 * warning string and carrying the page's message. The Ok button and a cancel both confirm the same
 * JsResult, through two separate listener classes.
 */
package fm.yue.android.ui;

import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import fm.yue.android.R;

class JsAlertChromeClient extends WebChromeClient {
    final ReadFragment fragment;

    JsAlertChromeClient(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            final AlertDialog.Builder
                    builder
                    = new AlertDialog.Builder(fragment.getActivity());

            builder.setTitle(R.string.title_warning)
                    .setMessage(message)
                    .setPositiveButton("Ok", new JsAlertOkListener(this, result))
                    .setOnCancelListener(new JsAlertCancelListener(this, result))
                    .show()
            ;

            return true;
    }
}
