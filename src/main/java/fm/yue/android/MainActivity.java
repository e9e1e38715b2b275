/*
 * Runs the app's main reading screen: a YueDragLayout holding a home page and two reading drawers,
 * with a bottom bar for like, comment and share. Drawer callbacks keep currentPagerId and
 * currentArticle pointing at the open drawer, load a fresh article into the drawer on the RIGHT
 * gravity side and fetch like and comment counts for the article on screen. Requests are kept per
 * drawer or per action and unsubscribed before being replaced, so only the latest result lands.
 * Otto events drive theme switches, which screenshot the screen, restyle underneath and fade the
 * screenshot out, and keep-awake changes.
 */
package fm.yue.android;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import fm.yue.android.analytics.AnalyticsTracker;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.DataExtractor;
import fm.yue.android.api.ReadMarker;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.event.ArticleHolder;
import fm.yue.android.event.ThemeChangedEvent;
import fm.yue.android.event.DragOnTailEvent;
import fm.yue.android.event.SettingChangedEvent;
import fm.yue.android.model.Article;
import fm.yue.android.prefs.SettingStore;
import fm.yue.android.ui.MainFragment;
import fm.yue.android.ui.ReadFragment;
import fm.yue.android.ui.ShareHelper;
import fm.yue.android.util.NightModeHelper;
import fm.yue.android.view.DrawerListener;
import fm.yue.android.view.LockListener;
import fm.yue.android.view.ReadingFrameLayout;
import fm.yue.android.view.YueDragLayout;
import fm.yue.base.BaseActivity;
import fm.yue.base.BaseToolbarActivity;
import fm.yue.base.BusHolder;
import fm.yue.base.device.DeviceUtils;
import fm.yue.ui.DisplayInfo;
import fm.yue.base.ui.LikeIconAnimator;
import fm.yue.ui.ToolbarHelper;
import fm.yue.cache.ViewFinder;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseToolbarActivity implements View.OnClickListener, UMShareListener, DrawerListener, LockListener {
	@BindView YueDragLayout mDragLayout;
	@BindView FrameLayout mMainPage;
	@BindView ImageView mMainBack;
	@BindView ReadingFrameLayout mLeftPage;
	@BindView ReadingFrameLayout mRightPage;
	@BindView View mBottom;
	@BindView View mShare;
	@BindView View mShareIcon;
	@BindView View mComment;
	@BindView View mCommentIcon;
	@BindView View mLike;
	@BindView View mLikeIcon;
	@BindView TextView mLikeCount;
	@BindView TextView mCommentCount;
	/**
	 * Swaps the like icon between its two drawables; its state is also what onClick reads to
	 * decide whether a tap likes or unlikes.
	 */
	LikeIconAnimator likeIconAnimator;
	MainFragment mainFragment;
	ReadFragment leftFragment;
	ReadFragment rightFragment;

	private ShareHelper shareHelper;
	private LikeStatusSubscriber infoSubscriber;
	private Subscriber<Void> likeSubscription;

	/**
	 * ReadFragment per drawer id (R.id.d_left, R.id.d_right), filled in onCreate; a lookup with
	 * any other id gives null.
	 */
	private SparseArrayCompat<ReadFragment> fragments = new SparseArrayCompat<>(4);
	/**
	 * The pending article load for each drawer id, null until loadCurrentFragment first runs for
	 * that drawer, then replaced and unsubscribed on each new load.
	 */
	SparseArrayCompat<ArticleLoadSubscriber> subscriptions = new SparseArrayCompat<>(3);

	/**
	 * Cleared by onPagerClosed; while false, the next onPagerOpened skips the z-order swap and the
	 * article load and only sets it back to true.
	 */
	private boolean animateOnOpen = true;
	/**
	 * -1 means no drawer is open, and getCurrentFragment then falls back to the drawer with
	 * gravity LEFT.
	 */
	int currentPagerId = -1;

	/**
	 * Article of the drawer open at the last onPagerOpened; onArticleInfoChanged compares events
	 * against it by identity.
	 */
	Article currentArticle = null;

	/**
	 * Flipped to false by the first loadCurrentFragment call and never set back, so one activity
	 * instance makes at most one fetchFirstArticle request.
	 */
	private boolean firstLoad = true;

	@Override protected void initViews() {
		setContentView(R.layout.activity_main);

		ButterKnife.bind(this);

		mDragLayout.setDragListener(this);
		mDragLayout.setLockListener(this);

		// Posted so HideBottomRunnable reads heights after layout; before layout getHeight returns
		// 0.
		mBottom.post(new HideBottomRunnable(this));

		mLike.setOnClickListener(this);
		mShare.setOnClickListener(this);
		mComment.setOnClickListener(this);

		ImageView likeView = (ImageView) ViewFinder.findView(mLike, R.id.v_icon);
		likeIconAnimator = new LikeIconAnimator(likeView, new int[] { R.drawable.ic_like, R.drawable.ic_liked }, true);

		// Reading drawers and the like and share buttons sit 4dp above the flat drag layout and
		// home page, so their shadows fall over it.
		ViewCompat.setElevation(mDragLayout, DisplayInfo.dpToPx(0));
		ViewCompat.setElevation(mMainPage, DisplayInfo.dpToPx(0));
		ViewCompat.setElevation(mLeftPage, DisplayInfo.dpToPx(4.0F));
		ViewCompat.setElevation(mRightPage, DisplayInfo.dpToPx(4.0F));

		ViewCompat.setElevation(mLike, DisplayInfo.dpToPx(4.0F));
		ViewCompat.setElevation(mShare, DisplayInfo.dpToPx(4.0F));
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AnalyticsTracker.getInstance().trackLaunch();

		BusHolder.register(this);
		this.setTitle("");
		ReadMarker.getInstance().setDeviceId(DeviceUtils.getDeviceId(this));

		mainFragment = new MainFragment();
		mainFragment.setDragLayout(mDragLayout);
		leftFragment = new ReadFragment();
		rightFragment = new ReadFragment();
		// Both maps use the same ids the drawer views report through getId() in the drawer
		// callbacks below.
		this.fragments.put(R.id.d_left, leftFragment);
		this.fragments.put(R.id.d_right, rightFragment);
		this.subscriptions.put(R.id.d_left, null);
		this.subscriptions.put(R.id.d_right, null);

		final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.d_main_page, mainFragment, "pager_main");
		ft.replace(R.id.d_left, leftFragment, "r_left");
		ft.replace(R.id.d_right, rightFragment, "r_right");
		ft.commit();

		checkUpdate();

		Picasso.with(this)
		  .load(R.drawable.m_book)
		  .resize(DisplayInfo.getScreenWidth(), DisplayInfo.getScreenHeight())
		  .centerCrop()
		  .into(mMainBack);

		shareHelper = new ShareHelper(this, this);

		ToolbarHelper helper = getToolbarHelper();
		Toolbar tb = helper.getToolbar();
		if (tb != null) {
			tb.setBackgroundColor(Color.TRANSPARENT);
			helper.setNavigationIcon(R.drawable.x_main_home);
			helper.setHomeTitleInset(true);
			setToolbarTitle(getString(R.string.app_name));
			helper.setHomeEnabled(false);
		}

		// Applies the stored keep-awake setting at startup; onSettingChanged reapplies it later.
		setKeepScreenOn(SettingStore.getInstance().isScreenAwake());
	}

	private void checkUpdate() {
		final BaseActivity context = this.activity;
		// Math.abs also skips the check when the stored time lies up to 12 hours in the future; a
		// check 13 hours ago gives 46,800,000 ms, which passes the gate.
		final long delta = System.currentTimeMillis() - SettingStore.getInstance().getLastUpdateCheckTime();
		// check at most every 12 hours
		if (Math.abs(delta) < 43200000L) return;

		// UpdateCheckOnSubscribe starts on a computation thread and emits the version string
		// FetchUpdateFunc sends; DataExtractor yields the VersionInfo the next steps cast to. The
		// check time and CSS are saved before the switch to the main thread and only when a
		// VersionInfo arrives, so a failed check runs again on a later launch.
		Observable.create(new UpdateCheckOnSubscribe(this, context))
		 .subscribeOn(Schedulers.computation())
		 .flatMap(new FetchUpdateFunc(this, context))
		 .map(new DataExtractor())
		 .doOnNext(new SaveUpdateTimeAction(this))
		 .observeOn(AndroidSchedulers.mainThread())
		 .subscribe(new UpdateSubscriber(this));
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Any exception from unregistering is printed and dropped, so the ReadMarker flush below
		// still runs.
		try {
			BusHolder.unregister(this);
		} catch (Exception e) {e.printStackTrace();}

		ReadMarker.getInstance().flush();
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is inflated only when the night item is missing, so repeated calls on the same
		// menu add no second copy.
		MenuItem item = menu.findItem(R.id.action_night);
		if (item == null) {
			getMenuInflater().inflate(R.menu.m_night, menu);
			item = menu.findItem(R.id.action_night);
		}
		LevelListDrawable icon = (LevelListDrawable) item.getIcon();
		// Level 2 is set in night mode and level 1 otherwise; the LevelListDrawable shows the
		// drawable for that level.
		if (SettingStore.getInstance().isNightMode()) {
			icon.setLevel(2);
		} else {
			icon.setLevel(1);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		final boolean handled;
		if (item.getItemId() == R.id.action_night) {
			NightModeHelper.toggleNightMode(this);
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override public void onClick(View view) {
		// Each button acts on the article of the current fragment and does nothing when there is
		// no fragment or it holds no article yet.
		final ReadFragment frag;
		if (view == mLike) {
			if ((frag = getCurrentFragment()) != null) {
				Article article = frag.getArticle();
				if (article != null) {
					// state 1 means the article is liked
					boolean liked = likeIconAnimator.getState() != 1;
					setLiked(liked, article);
				}
			}
		} else if (view == mShare) {
			if ((frag = getCurrentFragment()) != null) {
				Article article = frag.getArticle();
				if (article != null) {
					share(article);
				}
			}
		} else if (view == mComment) {
			if ((frag = getCurrentFragment()) != null) {
				Article article = frag.getArticle();
				if (article != null) {
					Navigator.openComments(this, article);
				}
			}
		}
	}

	private Subscription share(Article article) {
		return shareHelper.shareArticle(article);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		shareHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void onCancel(SHARE_MEDIA platform) {
	}

	@Override public void onError(SHARE_MEDIA platform, Throwable throwable) {
	}

	/**
	 * Only a successful share gives feedback; cancel and error are silent.
	 */
	@Override public void onResult(SHARE_MEDIA platform) {
		Snackbar.make(mBottom, R.string.u_share_successful, Snackbar.LENGTH_SHORT).show();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the drawer in state 2 and opens it in state 3, consuming the key; any
			// other state or key gets default handling.
			int state = mDragLayout.getState();
			if (state == 2) {
				mDragLayout.closeDrawer();
				return true;
			} else if (state == 3) {
				mDragLayout.openDrawer();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override public void onPagerClosed(View pager) {
		animateOnOpen = false;

		currentPagerId = -1;

		// ReadMarker is flushed each time a drawer closes, and again in onDestroy.
		ReadMarker.getInstance().flush();

		final int id = pager.getId();
		ReadFragment frag = fragments.get(id);
		if (frag != null) frag.onDrawerClosed(pager);

		ToolbarHelper helper = getToolbarHelper();
		helper.setHomeEnabled(false);
		helper.showToolbar(true);
	}

	@Override public void onPagerOpened(View pager) {
		final int id = pager.getId();
		// currentPagerId must be set before getCurrentArticle, which finds this drawer's fragment
		// through it.
		currentPagerId = id;
		this.currentArticle = getCurrentArticle();

		if (animateOnOpen) {
			int oppositeId = getOppositePager(id);
			if (oppositeId != -1) {
				fragments.get(oppositeId).takeArticle();
			}

			final View pagerView = getPagerView(id);
			// The opened drawer drops to translationZ 0 and the other rises to 4dp, so the other
			// drawer now draws above it.
			ViewCompat.setTranslationZ(pagerView, 0f);

			final View oppositePagerView = getPagerView(oppositeId);
			ViewCompat.setTranslationZ(oppositePagerView, DisplayInfo.dpToPx(4.0F));

			// Fetches like and comment info for the article already shown. loadCurrentFragment
			// then starts a new load for the drawer with gravity RIGHT.
			if (currentArticle != null) {
				loadArticleInfo(currentArticle.id);
			}

			loadCurrentFragment();

			if (currentArticle != null) {
				ReadMarker.getInstance().setArticleProgress(currentArticle, false, currentArticle.progress);
			}
		} else {
			animateOnOpen = true;
		}

		// Elevation, fragment notice, tracking and toolbar changes below run on every open,
		// including opens that skip the load.
		ViewCompat.setElevation(pager, DisplayInfo.dpToPx(4.0F));

		ReadFragment frag = fragments.get(id);

		if (frag != null) frag.onDrawerOpened(pager);

		if (currentArticle != null) {
			AnalyticsTracker.getInstance().trackReading(currentArticle.id);
		}

		ToolbarHelper helper = getToolbarHelper();
		helper.setHomeEnabled(true);
		// The toolbar stays hidden while a drawer is open; onPagerClosed shows it again.
		helper.hideToolbar(true);
	}

	@Override public void onPagerStateChanged(int newState) {

	}

	@Override public void onPagerScrolled(View pager, float offset, int edgeFlag) {
		// Scroll progress goes only to the home page fragment.
		mainFragment.onPagerScrolled(pager, offset, edgeFlag);
	}

	/**
	 * Cancels the drawer's previous load before starting another, so only the latest result
	 * reaches the fragment. The first call ever uses fetchFirstArticle, and its subscriber marks
	 * that article read.
	 */
	public void loadCurrentFragment() {
		View drawer = mDragLayout.getDrawerView(Gravity.RIGHT);
		if (drawer != null) {
			int id = drawer.getId();
			ReadFragment fragment = fragments.get(id);
			ArticleLoadSubscriber subscription = subscriptions.get(id);
			if (subscription != null) subscription.unsubscribe();
			// The new subscriber is stored before the request starts, so a call arriving while it
			// runs can cancel it.
			subscription = new ArticleLoadSubscriber(this, fragment, id);
			subscriptions.put(id, subscription);
			fragment.showLoading();
			final Observable request;
			// firstLoad is cleared as soon as the request is chosen, so even if this first request
			// fails, later calls use fetchArticle.
			if (!firstLoad) {
				request = ApiClient.getService().fetchArticle(DeviceUtils.getDeviceId(this));
			} else {
				request = ApiClient.getService().fetchFirstArticle(DeviceUtils.getDeviceId(this));
				firstLoad = false;
				subscription.markRead = true;
			}

			// RetryTransformer's retries apply first, then retry(2) resubscribes the whole chain
			// up to two more times on error, so one call can make several requests; DataExtractor
			// turns the response into what ArticleLoadSubscriber receives.
			request
			  .compose(lifecycle())
			  .compose(RetryTransformer.withRetry())
			  .retry(2L)
			  .map(new DataExtractor())
			  .observeOn(AndroidSchedulers.mainThread())
			  .subscribe(subscription);
		}
	}

	/**
	 * Maps each drawer id to the other one; any other id gives -1.
	 */
	private int getOppositePager(int id) {
		final int oppositeId;
		if (id == R.id.d_left) oppositeId = R.id.d_right;
		else if (id == R.id.d_right) oppositeId = R.id.d_left;
		else oppositeId = -1;
		return oppositeId;
	}

	/**
	 * Returns the reading page for a drawer id, or null for any other id, including -1.
	 */
	private ReadingFrameLayout getPagerView(final int pagerId) {
		ReadingFrameLayout pagerView = null;
		if (pagerId == R.id.d_left) {
			pagerView = mLeftPage;
		} else if (pagerId == R.id.d_right) {
			pagerView = mRightPage;
		}
		return pagerView;
	}

	/**
	 * Uses the open drawer if there is one, otherwise the fragment of the drawer with gravity LEFT.
	 */
	private ReadFragment getCurrentFragment() {
		ReadFragment frag;
		if (currentPagerId != -1) {
			frag = fragments.get(currentPagerId);
		} else {
			View drawer = mDragLayout.getDrawerView(Gravity.LEFT);
			frag = (drawer != null) ? fragments.get(drawer.getId()) : null;
		}
		return frag;
	}

	private Article getCurrentArticle() {
		Article article = null;
		ReadFragment frag = getCurrentFragment();
		if (frag != null) {
			article = frag.getArticle();
		}
		return article;
	}

	/**
	 * Locking shows the toolbar and fades the bottom bar in over 300 ms; unlocking hides the
	 * toolbar and fades the bar out over 100 ms. When the bar is already at the target alpha the
	 * method returns early, and the fragment's mask is then left as it was.
	 */
	@Override public void onLockChanged(boolean locked) {
		ReadFragment frag = getCurrentFragment();

		if (locked) {
			getToolbarHelper().showToolbar(true);
			if (ViewCompat.getAlpha(mBottom) == 1f) return;
			ViewCompat.animate(mBottom).setDuration(300L).alpha(1f).setListener(new BottomShowListener(this)).start();
		} else {
			getToolbarHelper().hideToolbar(true);
			if (ViewCompat.getAlpha(mBottom) == 0f) return;
			ViewCompat.animate(mBottom).setDuration(100L).alpha(0f).setListener(new BottomHideListener(this)).start();
		}

		if (frag != null) frag.setMaskVisible(locked);
	}

	@Override public void onHomeClicked() {
		// Only states 2 and 3 close the drawer; this path passes true to closeDrawer, while the
		// back key calls it with no argument.
		if (mDragLayout.getState() == 3
		|| mDragLayout.getState() == 2) {
			mDragLayout.closeDrawer(true);
		}
	}

	/**
	 * Reuses a request for the same article instead of repeating it: with infoSubscriber on
	 * article 7, a call for 7 does nothing, while a call for 8 unsubscribes the old one, starts a
	 * request for 8 and refreshes the badges at once.
	 */
	void loadArticleInfo(final long articleId) {
		if (infoSubscriber != null && infoSubscriber.articleId != articleId) {
			infoSubscriber.unsubscribe();
		}

		if (infoSubscriber == null || infoSubscriber.articleId != articleId) {
			infoSubscriber = new LikeStatusSubscriber(this, articleId);
			ApiClient.getService().getArticleInfo(articleId)
					 .compose(lifecycle())
					 .compose(RetryTransformer.withRetry())
					 .observeOn(AndroidSchedulers.mainThread())
					 .subscribe(infoSubscriber);
			// The badges come from currentArticle, which is not looked up by articleId.
			updateCounts(currentArticle);
		}
	}

	/**
	 * A null article hides both badges; otherwise a count shows only above zero, so likedCount 3
	 * shows "3" while 0 or a negative count hides the badge.
	 */
	void updateCounts(Article article) {
		if (article == null) {
			mLikeCount.setVisibility(View.GONE);
			mCommentCount.setVisibility(View.GONE);
			return;
		}
		if (article.likedCount > 0) {
			mLikeCount.setText(String.valueOf(article.likedCount));
			mLikeCount.setVisibility(View.VISIBLE);
		} else {
			mLikeCount.setVisibility(View.GONE);
		}
		if (article.commentsCount > 0) {
			mCommentCount.setText(String.valueOf(article.commentsCount));
			mCommentCount.setVisibility(View.VISIBLE);
		} else {
			mCommentCount.setVisibility(View.GONE);
		}
	}

	@com.squareup.otto.Subscribe public void onArticleInfoChanged(ArticleHolder holder) {
		// Identity comparison: an event carrying a different Article object, even for the same id,
		// does not refresh the badges.
		if (currentArticle == holder.article) {
			updateCounts(currentArticle);
		}
	}

	private void setLiked(final boolean liked, final Article article) {
		// Without a token the tap opens login and shows a toast, leaving icon and count unchanged.
		String token = SettingStore.getInstance().getToken();
		if (TextUtils.isEmpty(token)) {
			Navigator.openLogin(activity);
			showToast(R.string.api_err_relogin);
		} else {
			// A pending like or unlike request is unsubscribed first, so rapid taps leave only the
			// last request running.
			if (this.likeSubscription != null) this.likeSubscription.unsubscribe();
			// Icon and count change before the request is sent: liking an article with likedCount
			// 4 shows 5 at once, and unliking it then shows 4.
			if (liked) {
				likeIconAnimator.setState(1);
				article.likedCount++;
				updateCounts(article);
				this.likeSubscription = new LikeSubscriber(this, article);
				ApiClient.getService().likeArticle(article.id)
						 .compose(lifecycle())
						 .compose(RetryTransformer.withRetry())
						 .observeOn(AndroidSchedulers.mainThread())
						 .subscribe(this.likeSubscription);
			} else {
				likeIconAnimator.setState(0);
				article.likedCount--;
				updateCounts(article);
				this.likeSubscription = new UnlikeSubscriber(this, article);
				ApiClient.getService().unlikeArticle(article.id)
						 .compose(lifecycle())
						 .compose(RetryTransformer.withRetry())
						 .observeOn(AndroidSchedulers.mainThread())
						 .subscribe(this.likeSubscription);
			}
		}
	}

	@com.squareup.otto.Subscribe public void onDragOnTail(DragOnTailEvent event) {
		if (mDragLayout != null) {
			mDragLayout.openDrawer();
		}
	}

	@com.squareup.otto.Subscribe public void onThemeChanged(ThemeChangedEvent theme) {
		// Invalidating the menu makes onCreateOptionsMenu set the night icon level again.
		this.invalidateOptionsMenu();
		getDelegate().setLocalNightMode(theme.nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
		// With no subscribeOn, the screenshot is taken on the thread posting the event; the theme
		// is then applied on the main thread under the overlay, and the overlay fades out and is
		// removed.
		Observable.create(new ScreenshotOnSubscribe(this))
		 .observeOn(AndroidSchedulers.mainThread())
		 .map(new ThemeApplyFunc(this, theme))
		 .subscribe(new FadeOutSubscriber(this));
	}

	@com.squareup.otto.Subscribe public void onSettingChanged(SettingChangedEvent event) {
		setKeepScreenOn(SettingStore.getInstance().isScreenAwake());
	}

	/**
	 * Called at startup and on each SettingChangedEvent, so the window flag follows the stored
	 * setting.
	 */
	public void setKeepScreenOn(boolean on) {
		Window window = getWindow();
		if (on) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
