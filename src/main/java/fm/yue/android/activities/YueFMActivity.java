/*
 * Shows one article at a time in a WebView inside a pager whose reading view is index 1. When the
 * pager reports a finished swipe, a worker thread fetches a random article (no session) or the
 * next one (signed in) and posts its HTML back to the UI thread. Every view change goes through
 * the single handler, so worker threads and web callbacks can show or hide the dialog, progress
 * bar, hint and home buttons. The shared article field drives the like/unlike menu and the share
 * text. onCreate must wire the views before onResume loads the first article, and isFirst tells
 * that first load apart from the loads the pager asks for.
 */
package fm.yue.android.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import fm.yue.android.R;
import fm.yue.android.conf.Session;
import fm.yue.android.filters.Article2HtmlFilter;
import fm.yue.android.filters.Json2ModelFilter;
import fm.yue.android.model.Article;
import fm.yue.android.service.YueFMService;
import fm.yue.android.widget.MyRightOnlyPager;

/**
 * The pager calls back into loadScrollFinished and canLoadStataChanged through the
 * OnLoadNextListener interface.
 */
public class YueFMActivity extends Activity implements MyRightOnlyPager.OnLoadNextListener {
	private static final String TAG = YueFMActivity.class.getName();
	private WebView webView;
	private ProgressDialog waiting;
	private ProgressBar pb;
	private ImageButton topButton;
	private LinearLayout hint_text;
	private LinearLayout myLikes;
	private LinearLayout bottommenu;
	private YueFMService service = YueFMService.getInstance();
	private MyRightOnlyPager mpager;
	/**
	 * True until the first page finishes loading. onResume only fetches while it is true, and the
	 * chrome client clears it so that later loads signal the pager instead.
	 */
	private boolean isFirst = true;
	/**
	 * Article now on screen, written only on the UI thread (onResume, the handler, like/unlike and
	 * the posted load) and read by the menu, like, unlike and share code; it stays null until
	 * onResume or a pager load assigns it.
	 */
	private Article article;

	GoogleAnalyticsTracker tracker;

	/**
	 * Message codes for handler; they only need to be distinct from one another, and LIKE_THIS and
	 * UNLIKE_THIS take 1 and 2 below.
	 */
	private static final int SHOW_PROGRESS_DIALOG = 3;
	private static final int HIDE_PROGRESS_DIALOG = 4;
	private static final int SHOW_HOME_BUTTONS = 5;
	private static final int HIDE_HOME_BUTTONS = 6;
	private static final int LOAD_COMPLETE = 7;
	private static final int SHOW_PROGRESS_BAR = 8;
	private static final int HIDE_PROGRESS_BAR = 9;
	private static final int SHOW_HINT_TEXT = 10;
	private static final int HIDE_HINT_TEXT = 11;
	private static final int LIKE_THIS = 1;
	private static final int UNLIKE_THIS = 2;

	/**
	 * Created in a field initializer, so it is bound to the thread that builds the activity;
	 * posting here is how other threads reach the views.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LIKE_THIS:
				article.liked = true;
				break;
			case UNLIKE_THIS:
				article.liked = false;
				break;

			case SHOW_PROGRESS_DIALOG:
				waiting.show();
				break;
			case HIDE_PROGRESS_DIALOG:
				// Drops a show still queued from onPageStarted, so a page that finishes within 500
				// ms never flashes the dialog.
				removeMessages(SHOW_PROGRESS_DIALOG);
				waiting.dismiss();
				break;
			case SHOW_HOME_BUTTONS:
				topButton.setVisibility(View.VISIBLE);
				myLikes.setVisibility(View.VISIBLE);
				break;
			case HIDE_HOME_BUTTONS:
				topButton.setVisibility(View.INVISIBLE);
				myLikes.setVisibility(View.INVISIBLE);
				break;
			case LOAD_COMPLETE:
				mpager.loadComplete();
				break;
			case SHOW_PROGRESS_BAR:
				pb.setVisibility(View.VISIBLE);
				break;
			case HIDE_PROGRESS_BAR:
				pb.setVisibility(View.GONE);
				break;
			case SHOW_HINT_TEXT:
				hint_text.setVisibility(View.VISIBLE);
				break;
			case HIDE_HINT_TEXT:
				// Attaches the enter_alpha animation to the hint before taking it out of the
				// layout.
				hint_text.setAnimation(AnimationUtils.loadAnimation(
						YueFMActivity.this, R.anim.enter_alpha));
				hint_text.setVisibility(View.GONE);
				break;
			}
		}
	};

	/**
	 * Returns whether the active network is available. When there is no active network, or it is
	 * unavailable, it also opens a dialog offering the wireless settings screen; the caller still
	 * gets false at once while the dialog stays up.
	 */
	private boolean getNetWorkStatus() {
		boolean netSataus = false;
		ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		cwjManager.getActiveNetworkInfo();
		if (cwjManager.getActiveNetworkInfo() != null) {
			netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
		}

		if (!netSataus) {
			Dialog dialog = new AlertDialog.Builder(this)
					.setTitle("没有可用的网络").setMessage("是否对网络进行设置？")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Targets the settings app's wireless screen by explicit
									// component name, so the intent opens that screen directly.
									Intent mIntent = new Intent("/");
									ComponentName comp = new ComponentName(
											"com.android.settings",
											"com.android.settings.WirelessSettings");
									mIntent.setComponent(comp);
									mIntent.setAction("android.intent.action.VIEW");
									startActivityForResult(mIntent, 0);
								}
							}).setNeutralButton("否",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.cancel();
								}
							}).show();

		}
		return netSataus;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, otherwise requestFeature
		// throws.
		super.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_right);
		webView = (WebView) findViewById(R.id.web);
		mpager = (MyRightOnlyPager) findViewById(R.id.right_pager);
		topButton = (ImageButton) findViewById(R.id.top_button);
		waiting = new ProgressDialog(this);
		waiting.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waiting.setMessage("数据载入中，请稍后……");
		pb = (ProgressBar) findViewById(R.id.progressBar1);
		pb.setIndeterminate(false);
		hint_text = (LinearLayout) findViewById(R.id.hint_text);
		myLikes = (LinearLayout) findViewById(R.id.like);

		bottommenu = (LinearLayout) findViewById(R.id.bottommenu);
		mpager.setOnLoadNextListener(this);
		topButton.setOnClickListener(new OnTopListener());

		myLikes.setOnClickListener(new OnGoLikeListClickListener());

		WebSettings webSettings = webView.getSettings();

		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setLoadWithOverviewMode(true);
		// Leaves the pager off the reading view; the back key uses the same call to return from
		// index 1.
		mpager.loadBack();

		// Signs in with the stored name and password, which default to empty strings when absent.
		// Only a 200 result shows the success toast.
		SharedPreferences settings = getSharedPreferences(USER_INFOS,
				Context.MODE_PRIVATE);
		String username = settings.getString(USERNAME, "");
		String password = settings.getString(PASSWORD, "");
		int code = 0;
		if (username != null) {
			code = service.singin(username, password);
		}
		if (code == 200) {
			Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
		}
		webView.setWebViewClient(new YueWebViewClient());
		webView.setWebChromeClient(new YueWebChromeClient());
		
		// The analytics session starts here and stops in onDestroy; the trackEvent calls elsewhere
		// rely on it being started.
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-XXXXXXXX-X", 30, this);

	}

	/**
	 * Fetches the first article on the UI thread while isFirst is still true and the network check
	 * passes. After a failed check isFirst stays true, so the next resume tries again. The home
	 * buttons are refreshed on every resume, so signing in or out in another activity shows up on
	 * return.
	 */
	@Override
	protected void onResume() {
		if (isFirst && getNetWorkStatus()) {
			article = Json2ModelFilter.parseArticle(service.getRandomArticle());
			webView.loadDataWithBaseURL(null, Article2HtmlFilter.toHtml(article),
					"text/html", "utf-8", null);
		}
		if (Session.getSession() != null) {
			handler.sendEmptyMessage(SHOW_HOME_BUTTONS);
		} else {
			handler.sendEmptyMessage(HIDE_HOME_BUTTONS);
		}
		
		super.onResume();
	}
	
	
	@Override
	protected void onDestroy() {
		tracker.stopSession();
		super.onDestroy();
	}



	@Override
	public void loadNext() {

	}

	/**
	 * Called by the pager when a swipe settles. The feed depends on the session, and the fetch
	 * runs on a new thread so the network call does not block the UI.
	 */
	@Override
	public void loadScrollFinished() {
		GetNextArticle getNextArticle;
		if (Session.getSession() == null) {
			getNextArticle = new GetNextArticle("random");
			new Thread(getNextArticle).start();
			tracker.trackEvent("YueFMActivity", "loadScrollFinished", "random", 1);
		} else {
			getNextArticle = new GetNextArticle("next");
			new Thread(getNextArticle).start();
			tracker.trackEvent("YueFMActivity", "loadScrollFinished", "next", 1);
		}
	}

	/**
	 * true means a load may start, so the hint hides and the progress bar shows; false reverses
	 * both.
	 */
	@Override
	public void canLoadStataChanged(boolean state) {
		if (state == true) {
			handler.sendEmptyMessage(HIDE_HINT_TEXT);
			handler.sendEmptyMessage(SHOW_PROGRESS_BAR);
		} else {
			handler.sendEmptyMessage(SHOW_HINT_TEXT);
			handler.sendEmptyMessage(HIDE_PROGRESS_BAR);
		}
	}

	private class YueWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Only the reading view gets the dialog, and only after 500 ms, so quick loads cancel
			// it before it appears.
			if (mpager.getCurrentViewIndex() == 1) {
				handler.sendEmptyMessageDelayed(SHOW_PROGRESS_DIALOG, 500);
			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Each new article starts at its top rather than at the previous page's scroll offset.
			view.scrollTo(0, 0);
			super.onPageFinished(view, url);
		}

		/**
		 * Every link tapped inside an article is handed to an external VIEW intent; returning true
		 * keeps the WebView from loading it itself.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(urlString));
			startActivity(intent);
			return true;
		}
	}

	// Toggles the bottom menu's visibility every 200 ms.
	private Runnable showBottomMenu = new Runnable() {

		@Override
		public void run() {
			if (bottommenu.getVisibility() == View.GONE) {
				bottommenu.setVisibility(View.VISIBLE);
				handler.postDelayed(showBottomMenu, 200);
			} else {
				bottommenu.setVisibility(View.GONE);
				handler.postDelayed(showBottomMenu, 200);
			}
		}
	};

	private class YueWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100% the dialog is hidden. The first completed load only clears isFirst, while
			// every later one tells the pager through LOAD_COMPLETE that its load is done.
			if (newProgress == 100) {
				handler.sendEmptyMessage(HIDE_PROGRESS_DIALOG);
				if (isFirst == true) {
					isFirst = false;
				} else
					handler.sendEmptyMessage(LOAD_COMPLETE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	/**
	 * Fetches one article on a worker thread. type "random" or "next" selects the service call,
	 * and any other value leaves article null.
	 */
	private class GetNextArticle implements Runnable {

		private String type;
		private Article article;

		public GetNextArticle(String type) {
			this.type = type;
		}

		public Article loadArticle() {
			return article;
		}

		@Override
		public void run() {
			if (type.equals("random")) {
				article = Json2ModelFilter.parseArticle(service
						.getRandomArticle());
			} else if (type.equals("next")) {
				article = Json2ModelFilter
						.parseArticle(service.getNextArticle());
			}
			// The page is shown on the UI thread once the article has arrived.
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The result is copied into the activity's field only here on the UI thread,
					// so the shared field is never written from the worker.
					YueFMActivity.this.article = loadArticle();
					webView.loadDataWithBaseURL(null, Article2HtmlFilter.toHtml(YueFMActivity.this.article),
							"text/html", "utf-8", null);
				}
			});
		}
	}

	/**
	 * A click on the top button only asks whether to log out.
	 */
	private class OnTopListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			showExit();
		}
	}

	/**
	 * Login prompt. GoSignListener opens sign-in for item 0 and sign-up for item 1.
	 */
	private void showDialog() {
		final String[] choices = { "使用已有账号", "注册新帐号" };
		Dialog dialog = new AlertDialog.Builder(this).setTitle("请先登录阅FM")
				.setItems(choices, new GoSignListener()).create();
		dialog.show();
	}

	/**
	 * Confirming clears the session and hides the home buttons; cancel leaves everything as it
	 * was.
	 */
	private void showExit() {
		new AlertDialog.Builder(this).setMessage("登出阅FM帐号？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setPositiveButton("登出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						Session.setSession(null);
						handler.sendEmptyMessage(HIDE_HOME_BUTTONS);
					}
				}).show();
	}

	private class GoSignListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case 0:
				Intent signInIntent = new Intent(YueFMActivity.this,
						SignInActivity.class);
				startActivity(signInIntent);
				tracker.trackEvent("YueFMActivity", "OnGoSignListener", "goSignIn", 1);
				break;
			case 1:
				Intent signUpIntent = new Intent(YueFMActivity.this,
						SignUpActivity.class);
				startActivity(signUpIntent);
				tracker.trackEvent("YueFMActivity", "OnGoSignListener", "goSignUp", 1);
				break;

			default:
				break;
			}
		}

	}

	private class OnGoLikeListClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (Session.getSession() == null) {
				showDialog();
			} else {
				Intent i = new Intent(YueFMActivity.this, YueLikeList.class);
				startActivity(i);
			}
			tracker.trackEvent("YueFMActivity", "OnGoLikeListClickListener", "clicked", 1);
		}

	}

	/**
	 * With no session it shows the login prompt. Otherwise any 2xx status counts as success (for
	 * example 201 / 100 = 2), and marking the article liked makes onPrepareOptionsMenu offer
	 * unlike next time.
	 */
	private void like() {
		if (Session.getSession() == null) {
			showDialog();
		} else {
			if (service.doLikeById(article.id + "") / 100 == 2) {
				article.liked = true;
				Toast.makeText(this, "你喜欢了这篇文章", Toast.LENGTH_LONG)
						.show();
				tracker.trackEvent("YueFMActivity", "like", "clicked", 1);
			}
		}
	}

	/**
	 * Uses the same 2xx test as like, without like's session check; on success the menu offers
	 * like again.
	 */
	private void unlike() {
		if (service.deleteLikeById(article.id + "") / 100 == 2) {
			article.liked = false;
			Toast.makeText(this, "你取消喜欢了这篇文章", Toast.LENGTH_LONG).show();
			tracker.trackEvent("YueFMActivity", "unlike", "clicked", 1);
		}
	}

	/**
	 * On the reading view the back key returns the pager to its other view instead of closing the
	 * activity. Other keys, and back on any other view, get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventConsumed = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mpager.getCurrentViewIndex() == 1) {
				mpager.loadBack();
			} else {
				eventConsumed = super.onKeyDown(keyCode, event);
			}
		} else {
			eventConsumed = super.onKeyDown(keyCode, event);
		}

		return eventConsumed;
	}

	/**
	 * The like menu exists only on the reading view; returning false elsewhere means no menu is
	 * shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean curWinCanDo = true;
		if (mpager.getCurrentViewIndex() == 1) {
			getMenuInflater().inflate(R.menu.like_menu, menu);
		} else {
			curWinCanDo = false;
		}
		
		return curWinCanDo;
	}

	/**
	 * Each time the menu opens it shows exactly one of like or unlike, according to article.liked.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean curWinCanDo = true;
		
		if (mpager.getCurrentViewIndex() == 1) {
			MenuItem menu_like = menu.findItem(R.id.menu_like);
			MenuItem menu_unlike = menu.findItem(R.id.menu_unlike);
			if (article.liked) {
				menu_like.setVisible(false);
				menu_unlike.setVisible(true);
			} else {
				menu_like.setVisible(true);
				menu_unlike.setVisible(false);
			}
		} else {
			curWinCanDo = false;
		}
		
		return curWinCanDo;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean curWinCanDo = true;
		
		switch (item.getItemId()) {
		case R.id.menu_like:
			like();
			break;

		case R.id.menu_unlike:
			unlike();
			break;
		// Shares the title followed by a reader address built from the article's uuid.
		case R.id.menu_share:
			service.share(this, article.title + " - 阅FM " + "http://reader.example/" + article.uuid);
			break;

		// Unhandled items return false so the framework keeps processing them.
		default:
			curWinCanDo = false;
		}
		return curWinCanDo;
	}

	/**
	 * Preference file and keys read in onCreate for the stored sign-in.
	 */
	private static final String USER_INFOS = "USER_INFOS";
	private static final String USERNAME = "USERNAME";
	private static final String PASSWORD = "PASSWORD";

	private class ExitListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case 0:
				Session.setSession(null);
				handler.sendEmptyMessage(HIDE_HOME_BUTTONS);
				break;
			default:
				break;
			}
		}
	}

}
