/*
 * Lists the user's liked articles in pages of PER_PAGE. On creation, the disk copy of the first
 * page is read once an earlier load has cleared the FlagStore flag, and the first network page is
 * requested at the same time; both arrive at LikeFetchSubscriber as a refresh. Pager holds the
 * next page to request, and isLoading tells the scroll listener whether a request is in flight.
 * Only the first page is written to LikesRepository.
 */
package fm.yue.android.ui;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.ArrayList;

import butterknife.ButterKnife;

import fm.yue.android.Navigator;
import fm.yue.android.R;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.ApiResponse;
import fm.yue.android.api.DataExtractor;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.cache.LikesRepository;
import fm.yue.android.cache.LikesSaveAction;
import fm.yue.android.model.Article;
import fm.yue.android.prefs.FlagStore;
import fm.yue.base.BaseToolbarActivity;
import ui.loadingstate.ReloadListener;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The user's liked articles, a page at a time as the list scrolls. The first page is cached on
 * disk and shown at the next start before the network answers. A row swiped open shows its
 * actions: open the article, or unlike it, which drops the row.
 */
public class LikeActivity extends BaseToolbarActivity implements SwipeActionListener, ReloadListener {

	/**
	 * The page size sent with every request.
	 */
	static int PER_PAGE = 20;

	/** The page to ask for next, and whether there is one, from each response's pagination. */
	static final class Pager {
		/**
		 * A value of 1 makes loadPage treat the request as the first page, whose response replaces
		 * the list and is cached.
		 */
		int nextPage = 1;
		/**
		 * Stays true until a response says otherwise.
		 */
		boolean hasMore = true;

		void setNextPage(int nextPage) {
			this.nextPage = nextPage;
		}

		void setHasMore(boolean hasMore) {
			this.hasMore = hasMore;
		}

		boolean hasMore() {
			return hasMore;
		}
	}

	SimpleViewWithLoadingState mLoading;
	Toolbar mToolbar;
	SimpleTextAdapter adapter;
	final Pager pager = new Pager();
	final LikesRepository repository = new LikesRepository();
	RecyclerView recyclerView;
	/**
	 * Set by loadPage and cleared in displayItems.
	 */
	private boolean loading;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_like);
		ButterKnife.bind(this);
		setupToolbar(mToolbar);
		mLoading.setReloadingListener(this);
		recyclerView = (RecyclerView) mLoading.getDataView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new SimpleTextAdapter(this, new ArrayList<Article>());
		adapter.setItemListener(this);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
		new ItemTouchHelper(new a.a.SwipeCallback()).attachToRecyclerView(recyclerView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// after super.onCreate, whose setSupportActionBar clears the navigation set before it
		mToolbar.setNavigationIcon(R.drawable.ic_back_selector);
		mToolbar.setNavigationOnClickListener(new LikeActivityClickListener(this));
		setTitle(R.string.title_likes);
		mLoading.startLoading();
		// After a first page has been shown once (displayItems clears the flag), the cached copy
		// is read, passed through NonEmptyFilter, and shown as a refresh while the network request
		// below runs.
		if (!FlagStore.getInstance().isFirstLoadLikes()) {
			repository.loadLikes().filter(new NonEmptyFilter(this))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LikeFetchSubscriber(this, true));
		}
		loadPage();
	}

	@Override
	public void onReload() {
		mLoading.startLoading();
		loadPage();
	}

	@Override
	public void onReloadCancel() {
	}

	boolean isLoading() {
		return loading;
	}

	void loadPage() {
		loading = true;
		// A reload calls this with whatever nextPage currently holds, so it refreshes the list
		// only when nextPage is still 1; otherwise it appends the following page.
		final boolean first = pager.nextPage == 1;
		Observable<ArrayList<Article>> likes = ApiClient.getService().getLikedArticles(pager.nextPage, PER_PAGE)
			.compose(RetryTransformer.<ApiResponse<ArrayList<Article>>>withRetry())
			.doOnNext(new LikeListSubscriber(this))
			.map(new DataExtractor<ArrayList<Article>>());
		if (first) {
			// Only the first page is cached. The save runs after DataExtractor, so it stores the
			// article list itself, and it happens before the list reaches the main thread.
			likes = likes.doOnNext(new LikesSaveAction(repository));
		}
		likes.observeOn(AndroidSchedulers.mainThread()).subscribe(new LikeFetchSubscriber(this, first));
	}

	/**
	 * Static, so it takes the activity as a parameter. It clears loading; a refresh replaces the
	 * items and clears the first-load flag so the next start reads the cache.
	 */
	static void displayItems(LikeActivity activity, ArrayList<Article> articles, boolean refresh) {
		activity.loading = false;
		if (refresh) {
			activity.adapter.setItems(articles);
			FlagStore.getInstance().setFirstLoadLikes(false);
		} else {
			activity.adapter.addItems(articles);
		}
		activity.updateState();
	}

	void updateState() {
		// An empty list after the update shows the empty state; otherwise the loading indicator
		// stops and the list stays visible.
		if (adapter.isEmpty()) {
			mLoading.showEmpty();
		} else {
			mLoading.stopLoading();
		}
	}

	@Override
	public boolean onSwipeIntercept(int position, boolean isSwiped) {
		// For a row that is already swiped open, its content slides back to 0 and true is
		// returned; otherwise false is returned. A row that is off screen has no holder and is
		// skipped.
		if (isSwiped) {
			SwipeTextViewHolder holder = (SwipeTextViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
			if (holder != null) holder.contentView.setTranslationX(0);
		}
		return isSwiped;
	}

	@Override
	public void onActionClick(int position, int type, View view) {
		Article article = adapter.getItem(position);
		// Type 1 opens the article; every other type sends the unlike.
		if (type == 1) {
			Navigator.openSingleRead(this, article.id);
		} else {
			// ItemRemoveAction runs on subscribe, so the row disappears before the server answers.
			// The snackbar shows at once, whatever the result of the request.
			ApiClient.getService().unlikeArticle(article.id)
				.compose(RetryTransformer.<Void>withRetry())
				.doOnSubscribe(new ItemRemoveAction(this, position))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LikeRequestSubscriber(this));
			Snackbar snackbar = Snackbar.make(mLoading, R.string.like_removed, Snackbar.LENGTH_LONG);
			snackbar.setAction(R.string.ok, new SnackbarDismissListener(this, snackbar));
			snackbar.show();
		}
	}
}
