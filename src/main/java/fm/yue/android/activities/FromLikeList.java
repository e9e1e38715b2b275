/*
 * Shows one article in a WebView and lets the user like it, unlike it or share it from the options
 * menu. onCreate reads article_id from the launching intent, fetches the article through
 * YueFMService, parses it with Json2ModelFilter and loads the HTML that Article2HtmlFilter builds.
 * The WebView clients post messages to handler, which shows or hides the spinner dialog. like and
 * unlike flip article.liked, which onPrepareOptionsMenu reads to choose the visible menu item, and
 * report the change to the caller through setResult.
 */
package fm.yue.android.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import fm.yue.android.R;
import fm.yue.android.filters.Article2HtmlFilter;
import fm.yue.android.filters.Json2ModelFilter;
import fm.yue.android.model.Article;
import fm.yue.android.service.YueFMService;

public class FromLikeList extends Activity {
	/**
	 * The launching intent, kept so that like and unlike can return it as the result data.
	 */
	private Intent ia;
	private Article article;
	private String article_id;
	private WebView webView;
	private ProgressDialog waiting;
	private static final int SHOW_PROGRESS_DIALOG = 1;
	private static final int HIDE_PROGRESS_DIALOG = 2;
	private YueFMService service = YueFMService.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_web);
		webView = (WebView) this.findViewById(R.id.web);
		waiting = new ProgressDialog(this);
		waiting.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waiting.setMessage("数据载入中，请稍后……");
		WebSettings webSettings = webView.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setLoadWithOverviewMode(true);
		ia = getIntent();
		article_id = ia.getStringExtra("article_id");

		// The fetch runs inside onCreate, and the menu and like methods all read article, so it
		// must be set here before any of them run.
		article = Json2ModelFilter.parseArticle(service.getArticleById(article_id));
		webView.setWebViewClient(new YueWebViewClient());
		webView.setWebChromeClient(new YueWebChromeClient());
		webView.loadDataWithBaseURL(null, Article2HtmlFilter.toHtml(article), "text/html", "utf-8", null);
	}

	/**
	 * Maps the two message codes to the dialog, so the WebView callbacks never touch the dialog
	 * themselves.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_PROGRESS_DIALOG:
				// 显示dialog
				waiting.show();
				break;

			case HIDE_PROGRESS_DIALOG:
				// 隐藏dialog
				waiting.dismiss();
				break;

			}

			super.handleMessage(msg);
		}
	};

	private void like() {
		// Integer division accepts any 2xx status, so 201 / 100 == 2 succeeds, while 404 / 100 ==
		// 4 leaves liked unchanged and shows no message.
		if (service.doLikeById(article.id + "") / 100 == 2) {
			article.liked = true;
			// Result code 0 means liked and 1 (in unlike) means unliked; the caller gets back its
			// own intent, so article_id is still attached.
			setResult(0, ia);
			Toast.makeText(this, "已经添加到您的喜欢", Toast.LENGTH_LONG).show();
		}

	}

	private void unlike() {
		if (service.deleteLikeById(article.id + "") / 100 == 2) {
			article.liked = false;
			setResult(1, ia);
			Toast.makeText(this, "已经从您的喜欢中删除", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.like_menu, menu);
		return true;
	}

	/*
	 * 已喜欢时：显示“取消喜欢”，隐藏“添加到喜欢”。
	 * 未喜欢时：显示“添加到喜欢”，隐藏“取消喜欢”。
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem menu_like = menu.findItem(R.id.menu_like);
		MenuItem menu_unlike = menu.findItem(R.id.menu_unlike);
		if (article.liked) {
			menu_like.setVisible(false);
			menu_unlike.setVisible(true);
		} else {
			menu_like.setVisible(true);
			menu_unlike.setVisible(false);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.menu_like:
			like();
			break;
		case R.id.menu_unlike:
			unlike();
			break;
		case R.id.menu_share:
			service.share(this, article.title + "\n" + article.author.penName);
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity here, and the super call still runs and decides the return
		// value.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private class YueWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			handler.sendEmptyMessage(SHOW_PROGRESS_DIALOG);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			handler.sendEmptyMessage(HIDE_PROGRESS_DIALOG);
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
			// Every link the page tries to follow goes to an external ACTION_VIEW handler;
			// returning true keeps the WebView on the article.
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
			startActivity(intent);
			return true;
		}
	}

	private class YueWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// 屏蔽掉网页的加载条
			if (newProgress == 100) {
				handler.sendEmptyMessage(HIDE_PROGRESS_DIALOG);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

}
