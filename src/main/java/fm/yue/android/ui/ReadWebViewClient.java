package fm.yue.android.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ReadWebViewClient extends WebViewClient {
    final ReadFragment fragment;

    public ReadWebViewClient(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // A data: page, such as the blank one from onReceivedError, sets clearHistoryPending. The
        // next real page then clears history, so back skips the blank page.
        if (url.startsWith("data:")) {
            fragment.clearHistoryPending = true;
        } else {
            if (fragment.clearHistoryPending) {
                fragment.clearHistoryPending = false;
                view.clearHistory();
            }

            // restore the saved reading progress a little later
            view.postDelayed(new ScrollRestoreTask(this), 250);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Replaces the failed page with an empty data: page, which sets clearHistoryPending when
        // it finishes.
        view.loadData("<html></html>", "text/html", null);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Clears history as soon as the next page starts as well, not only when it finishes.
        if (fragment.clearHistoryPending) {
            view.clearHistory();
        }
    }
}
