/*
 * Shows one article as HTML in a JavaScript-enabled web view, wrapped in a view that switches
 * between loading, content and error states. An overlay MaskPanel shows the author and title. Each
 * scroll recomputes reading progress as the fraction of content above the viewport's bottom edge,
 * writes it into the article and posts a debounced update. An upward drag after reaching the
 * bottom posts one DragOnTailEvent on the bus. The bus is joined in onActivityCreated and left in
 * onDestroyView, and the web view is destroyed in onDestroy.
 */
package fm.yue.android.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.squareup.picasso.Picasso;

import fm.yue.android.R;
import fm.yue.android.prefs.SettingStore;
import fm.yue.android.event.DragOnTailEvent;
import fm.yue.android.event.SettingChangedEvent;
import fm.yue.android.model.Article;
import fm.yue.android.model.Author;
import fm.yue.android.util.ArticleHtmlBuilder;
import fm.yue.android.util.NightModeHelper;
import fm.yue.android.view.TailDragListener;
import fm.yue.android.view.YObservableWebView;
import fm.yue.base.BaseToolbarFragment;
import fm.yue.base.BusHolder;
import fm.yue.base.net.NetworkUtils;
import fm.yue.ui.CircleCropTransformation;
import fm.yue.ui.DisplayInfo;
import fm.yue.cache.Logger;
import fm.yue.cache.MainHandler;
import fm.yue.cache.ViewFinder;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class ReadFragment extends BaseToolbarFragment implements ObservableScrollViewCallbacks, TailDragListener {

	/**
	 * Its data view is the web view, so content and error screens are switched here and not on the
	 * web view.
	 */
	private SimpleViewWithLoadingState loadingView;
	private YObservableWebView webView;
	private MaskPanel maskPanel;

	Article article;
	/**
	 * Set while a blank data: page stands in for a failed one, so the next real page clears the
	 * history.
	 */
	boolean clearHistoryPending = false;

	/**
	 * Its offset is the live progress fraction, and posting the task publishes it.
	 */
	private ReadProgressTask progressUpdater = new ReadProgressTask(this);
	/**
	 * Set on the first touch release once progress reaches 1. Cleared by scrolling below 1, by an
	 * UP release, by a tail drag or by loading an article.
	 */
	boolean atBottom = false;
	private Runnable delayedTask = new EnableFlagTask(this);

	// lets the helper classes of this package restore a saved reading progress
	static void restoreReadingProgress(ReadFragment fragment, float progress) {
		fragment.restoreProgress(progress);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_read;
	}

	@Override
	protected void initViews() {
		View root = getView();
		loadingView = (SimpleViewWithLoadingState) ViewFinder.findView(root, R.id.pageview);
		// The web view is taken from the loading view, not from the layout by id.
		webView = (YObservableWebView) loadingView.getDataView();

		webView.setWebChromeClient(new JsAlertChromeClient(this));

		webView.setWebViewClient(new ReadWebViewClient(this));
		WebSettings settings = webView.getSettings();
		// JavaScript is required, because applyTheme switches the page theme through a javascript:
		// URL.
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Long clicks are consumed and disabled, so text selection menus don't open over the
		// article.
		webView.setOnLongClickListener(new ConsumeLongClickListener(this));
		webView.setLongClickable(false);
		webView.setScrollViewCallbacks(this);
		webView.setTailDragListener(this);
		webView.setVerticalFadingEdgeEnabled(false);
		webView.setHorizontalFadingEdgeEnabled(false);
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// The initial scrollbar follows the stored setting, and onSettingChanged keeps it in sync.
		setScrollbarEnabled(SettingStore.getInstance().isArticleScrollbar());

		View maskView = ViewFinder.findView(root, R.id.article_info);
		maskPanel = new MaskPanel(this, maskView);
	}

	private void setScrollbarEnabled(boolean enabled) {
		webView.setVerticalScrollBarEnabled(enabled);
	}

	@Override
	public void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);
		int color = ContextCompat.getColor(getActivity(), R.color.fm_yue_bg_panel);
		webView.setBackgroundColor(color);
		// The bus registration here is undone in onDestroyView(), which also stops any page still loading.
		BusHolder.getBus().register(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusHolder.getBus().unregister(this);
		// The null check covers an onDestroyView without a prior initViews.
		if (webView != null) {
			webView.stopLoading();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// The web view is destroyed only here, after onDestroyView() has already stopped loading.
			webView.destroy();
		}
	}

	@com.squareup.otto.Subscribe
	public void onSettingChanged(SettingChangedEvent event) {
		if (SettingStore.getInstance().isArticleScrollbar()) {
			setScrollbarEnabled(true);
		} else {
			setScrollbarEnabled(false);
		}
	}

	/**
	 * Opening the drawer publishes the current progress, and 200 ms later posts CacheFlushTask.
	 */
	public void onDrawerOpened(View drawer) {
		scheduleProgressUpdate();
		MainHandler.getInstance().postDelayed(new CacheFlushTask(this), 200);
	}
	public void onDrawerClosed(View drawer) {
	}

	/**
	 * Uses the animated path. loadArticle uses the immediate hide.
	 */
	public void setMaskVisible(boolean isVisible) {
		if (isVisible) {
			maskPanel.showMask(false);
		} else {
			maskPanel.hideMask(false);
		}
	}

	public void showLoading() {
		loadingView.startLoading();
	}

	public void showContent() {
		loadingView.showDataView();
		// article may be null here, in which case the mask info is left unchanged.
		MaskPanel.showArticleInfo(maskPanel, article);
	}

	public void showError() {
		// With a connection the load is treated as a content error; otherwise a network error is
		// shown.
		if (NetworkUtils.isNetworkAvailable(getActivity())) { // 网络正常
			loadingView.showErrorText();
		} else {
			loadingView.showNetworkError();
		}
	}

	public Article getArticle() {
		return article;
	}

	/**
	 * Hands over the article and clears the field, so getArticle returns null afterwards. Loading
	 * the same object again then resets the offset from its stored progress.
	 */
	public Article takeArticle() {
		Article temp = article;
		article = null;
		return temp;
	}

	public void applyTheme(boolean isNightMode) {
		// Day Night mode
		int color = ContextCompat.getColor(getActivity(), R.color.fm_yue_bg_panel);
		webView.setBackgroundColor(color);
		// The page mode follows the stored setting, while the isNightMode argument only reaches
		// the mask panel.
		if (SettingStore.getInstance().isNightMode()) {
			webView.loadUrl("javascript:changeMode(2)");
		} else {
			webView.loadUrl("javascript:changeMode(1)");
		}
		maskPanel.applyTheme(isNightMode);
	}

	public void loadArticle(Article newArticle) {
		// A null article only shows the error view; the mask, progress and page are left as they
		// were.
		if (newArticle == null) {
			showError();
			return;
		}
		// Hidden at once, so the mask can't be seen over the new page while it loads.
		maskPanel.hideMask(true);
		atBottom = false;
		// Only a different object resets the offset from its saved progress; reloading the same
		// object keeps the live offset.
		if (article != newArticle) {
			article = newArticle;
			progressUpdater.offset = article.progress;
		}
		if (webView != null) {
			// Any page still loading is stopped before the new HTML replaces it.
			webView.stopLoading();
			String html = ArticleHtmlBuilder.buildHtml(newArticle);
			webView.loadDataWithBaseURL("http://srv.reader.example/", html, "text/html", "utf-8", null);
		}
		// The HTML is loaded even for empty content, but the error view covers it.
		if (TextUtils.isEmpty(newArticle.content)) {
			showError();
		} else {
			showContent();
		}
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState state) {
		if (Logger.isEnabled()) {
		}
		// If progress has reached 1 and the flag is already set, the first branch is skipped and
		// the UP check below is made.
		if (progressUpdater.offset >= 1f && !atBottom) {
			atBottom = true;
		} else if (state == ScrollState.UP && atBottom) {
			if (Logger.isEnabled()) {
			}
			atBottom = false;
		}
	}

	@Override
	public void onDownMotionEvent() {
		if (Logger.isEnabled()) {
		}
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		if (Logger.isEnabled()) {
			Logger.getInstance().debug(String.format(" -- sy: %d, fs: %b, dr: %b",
				scrollY, firstScroll, dragging));
		}
		// Progress is written both to the updater and to the article, so the article keeps its
		// place when it is handed over or reloaded.
		progressUpdater.offset = computeReadProgress();
		if (article != null) {
			article.progress = progressUpdater.offset;
		}
		scheduleProgressUpdate();
		// Scrolling back above the bottom disarms the tail drag.
		if (progressUpdater.offset < 1) {
			atBottom = false;
		}
	}

	// following events for tail drag detection
	@Override
	public void onTailDrag(int distance) {
		if (atBottom) {
			// An upward drag (negative distance) at the bottom posts one DragOnTailEvent. Clearing
			// the flag stops a repeat until the bottom is reached again.
			if (distance < 0) {
				atBottom = false;
				BusHolder.getBus().post(new DragOnTailEvent());
			}
		}
	}

	private void scheduleProgressUpdate() {
		// Removing first lets a burst of scrolls leave just one pending task, which runs 100 ms
		// after the last call.
		MainHandler.getInstance().removeCallbacks(progressUpdater);
		MainHandler.getInstance().postDelayed(progressUpdater, 100);
	}

	private float computeReadProgress() {
		// Content height is in CSS pixels and is scaled by density below to match the screen-pixel
		// scroll values.
		float height = webView.getContentHeight();
		// Gives the position of the viewport's bottom edge within the content.
		float scroll = webView.getScrollY()
			- webView.getTop()
			+ webView.getHeight();

		// For example, content 1000, density 2, scrollY 1200, top 0 and height 800 give 2000 /
		// 2000 = 1.0, the bottom. This is float division, so a zero content height gives infinity
		// or NaN and no exception.
		float progress = scroll / (height * DisplayInfo.density);
		if (Logger.isEnabled()) {
			Logger.getInstance().debug(" -- web progress: " + progress
				+ ", " + webView.getProgress());
		}
		return progress;
	}

	private void restoreProgress(float progress) {
		if (Logger.isEnabled()) {
			Logger.getInstance().debug("restore reading progress: " + progress);
		}
		// Content height is in CSS pixels, scaled by density as in computeReadProgress. For example,
		// content 1000, density 2, progress 0.5, height 800 and top 0 give y = 200.
		int y = Math.round(webView.getContentHeight() * DisplayInfo.density * progress) - webView.getHeight()
			+ webView.getTop();
		// Callbacks are detached during the programmatic scroll, so onScrollChanged doesn't
		// overwrite the progress being restored.
		webView.setScrollViewCallbacks(null);
		webView.scrollVerticallyTo(y);
		webView.setScrollViewCallbacks(this);
	}

	/**
	 * Drives the article-info overlay. It binds author avatar, pen name and title from an Article,
	 * tints itself for the theme and fades or switches its root view in and out.
	 */
	static class MaskPanel {

		@BindView
		View mMask;
		@BindView
		ImageView mAvatar;
		@BindView
		TextView mAuthorName;
		@BindView
		View mMaskInfo;
		@BindView
		TextView mTitle;

		View rootView;
		Picasso imageManager;
		/**
		 * Used to reach the activity when tinting text views.
		 */
		final ReadFragment fragment;

		// lets the fragment fill in the article info from outside this class
		static void showArticleInfo(MaskPanel panel, Article article) {
			panel.bindArticle(article);
		}

		public MaskPanel(ReadFragment fragment, View root) {
			this.fragment = fragment;
			this.rootView = root;
			ButterKnife.bind(this, root);
			imageManager = Picasso.with(root.getContext());
		}

		public void applyTheme(boolean isNightMode) {
			NightModeHelper.tintTextViewsRecursive(fragment.getActivity(),
				(ViewGroup) rootView, R.color.fm_yue_bg_mask_panel);

			mMask.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.fm_yue_bg_article_info_panel));
			int color = ContextCompat.getColor(rootView.getContext(), R.color.fm_yue_bg_color_transparent10);
			mMaskInfo.setBackgroundColor(color);
			mTitle.setBackgroundColor(color);
		}

		private void bindArticle(Article article) {
			// A null article leaves the panel unchanged.
			if (article != null) {
				Author author = article.author;
				// A non-empty avatar URL is loaded at 48 dp square and cropped to a circle, with
				// the default avatar as placeholder. An empty URL sets the default avatar
				// directly.
				if (!TextUtils.isEmpty(author.avatar)) {
					imageManager.load(author.avatar).resize(DisplayInfo.dpToPx(48), DisplayInfo.dpToPx(48))
						.placeholder(R.drawable.default_avatar)
						.transform(CircleCropTransformation.getInstance())
						.into(mAvatar);
				} else {
					mAvatar.setImageResource(R.drawable.default_avatar);
				}
				mAuthorName.setText(author.penName);
				mTitle.setText(article.title);
			}
		}

		final void showMask(boolean immediate) {
			if (immediate) {
				// Alpha is reset before showing, because the animated hide leaves it at 0.
				ViewCompat.setAlpha(rootView, 1f);
				rootView.setVisibility(View.VISIBLE);
			} else {
				// The animation changes only alpha; MaskShowListener receives the animation
				// callbacks.
				ViewCompat.animate(rootView).setDuration(300).alpha(1f).setListener(new MaskShowListener(this)).start();
			}
		}

		final void hideMask(boolean immediate) {
			if (immediate) {
				// Only visibility changes; alpha keeps its last value.
				rootView.setVisibility(View.GONE);
			} else {
				ViewCompat.animate(rootView).setDuration(300).alpha(0f).setListener(new MaskHideListener(this)).start();
			}
		}
	} // end MaskPanel
}
