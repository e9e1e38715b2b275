package fm.yue.android.ui;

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
            final android.support.v7.a.t
                    builder
                    = new android.support.v7.a.t(fragment.getActivity());

            builder.a(R.string.title_warning)
                    .b(message)
                    .a("Ok", new JsAlertOkListener(this, result))
                    .a(new JsAlertCancelListener(this, result))
                    .c()
            ;

            // Returning true takes over the alert. The page script waits until the JsResult is
            // confirmed, which both the OK and cancel listeners do.
            return true;
    }
}
