/*
 * Loads an article's comments page by page and lets the user like comments and write new ones.
 * loadMore asks for the page that PageState holds, PaginationAction advances PageState from each
 * raw response, and showComments appends the new rows. isLoading exposes whether a request is in
 * flight for the scroll listener. Likes update the row at once and are sent afterwards. A comment
 * posted from AddCommentFragment is inserted at the top, and its disk draft is deleted.
 */
package fm.yue.android.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fm.yue.android.Navigator;
import fm.yue.android.R;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.ApiResponse;
import fm.yue.android.api.DataExtractor;
import fm.yue.android.api.PageState;
import fm.yue.android.api.PaginationAction;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.model.Article;
import fm.yue.android.model.Comment;
import fm.yue.android.prefs.SettingStore;
import fm.yue.android.view.BubbleLoadingView;
import fm.yue.base.BaseToolbarFragment;
import fm.yue.cache.CacheRx;
import fm.yue.cache.DiskCache;
import fm.yue.cache.MemoryCache;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The comments of one article, newest first, a page at a time as the list scrolls to its end.
 * Tapping a comment's like button likes or unlikes it; the write button opens the editor.
 */
public class CommentListFragment extends BaseToolbarFragment implements CommentItemListener, View.OnClickListener {

	/** The footer shown while a further page loads. */
	public static class LoadingState {
		BubbleLoadingView mLoading;
	}

	public static final class LoadingState_ViewBinder implements ViewBinder<LoadingState> {
		@Override
		public Unbinder bind(Finder finder, LoadingState target, Object source) {
			return new BubbleLoadingViewBinding<>(target, finder, source);
		}
	}

	/**
	 * The page size sent with every request.
	 */
	static final int PER_PAGE = 10;

	SimpleViewWithLoadingState mLoading;
	Button mWriteComment;
	Toolbar mToolbar;
	View mPullLoading;

	Article article;
	/**
	 * Holds the page number to request; PaginationAction updates it from each response before the
	 * rows reach showComments.
	 */
	final PageState paging = new PageState();
	final ArrayList<Comment> shownComments = new ArrayList<Comment>();
	CommentListAdapter adapter;
	RecyclerView recyclerView;
	/**
	 * Set by loadMore and cleared in showComments.
	 */
	private boolean loading;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_comment_list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads whatever MemoryCache holds under this class's name. The result is null if nothing
		// was stored, and the cast throws if the stored value isn't an Article.
		article = (Article) MemoryCache.getInstance().get(CommentListFragment.class.getName());
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this, getView());
		ButterKnife.bind(new LoadingState(), mPullLoading);
		setupToolbar(mToolbar);
		getToolbarHelper().setTitle(getString(R.string.title_comments));
		// The loading-state view wraps the list, and its data view must be a RecyclerView or this
		// cast throws.
		recyclerView = (RecyclerView) mLoading.getDataView();
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new CommentSpacingDecoration(this, getContext()));
		recyclerView.addItemDecoration(new CommentDividerDecoration());
		adapter = new CommentListAdapter(getContext(), shownComments);
		adapter.setItemListener(this);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new CommentLoadMoreListener(this));
		mWriteComment.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (article == null) {
			finishActivity();
			return;
		}
		// The full-screen loading state covers only the first page; later pages use the footer
		// instead.
		mLoading.startLoading();
		loadMore();
	}

	boolean isLoading() {
		return loading;
	}

	void loadMore() {
		loading = true;
		// The footer shows only when rows are already on screen, so the first page never shows
		// both the footer and the full loading state.
		mPullLoading.setVisibility(shownComments.isEmpty() ? View.GONE : View.VISIBLE);
		// Requests the page held by PageState with retry. PaginationAction reads the raw response
		// before DataExtractor unwraps the list, and results arrive on the main thread.
		ApiClient.getService().getNewComments(article.id, paging.getPageNumber(), PER_PAGE)
			.compose(RetryTransformer.<ApiResponse<ArrayList<Comment>>>withRetry())
			.doOnNext(new PaginationAction<ArrayList<Comment>>(paging))
			.map(new DataExtractor<ArrayList<Comment>>())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new CommentListSubscriber(this));
	}

	void showComments(ArrayList<Comment> comments) {
		loading = false;
		mPullLoading.setVisibility(View.GONE);
		// comments posted here moved the server's pages on: rows already shown come again
		for (Comment shown : shownComments) {
			// Drops each incoming row whose id matches a row already shown. The loop walks
			// backwards so that removals don't shift the indices still to be visited. Example:
			// shown ids 5 and 4 with page ids 4, 3 and 2 leave 3 and 2. The cost is the shown
			// count times the page size.
			for (int i = comments.size() - 1; i >= 0; i--) if (comments.get(i).id == shown.id) comments.remove(i);
		}
		adapter.addItems(comments);
		if (shownComments.isEmpty()) {
			mLoading.showEmpty();
		} else {
			mLoading.showDataView();
		}
	}

	@Override
	public void onLikeClick(View v, int position) {
		// Liking needs a login. Without a stored token, a toast asks the user to log in again, the
		// login screen opens, and the comment is left unchanged.
		if (SettingStore.getInstance().getToken() == null) {
			showToast(R.string.api_err_relogin);
			Navigator.openLogin(getContext());
			return;
		}
		Comment comment = adapter.getItem(position);
		// The row flips at once and the count moves by one, for example liked at 3 becomes unliked
		// at 2, before the request is even sent. CommentRequestSubscriber receives the previous
		// state, the comment and its position.
		boolean unlike = comment.liked;
		comment.liked = !unlike;
		comment.likedCount += unlike ? -1 : 1;
		comment.clearLikedCountText();
		adapter.notifyItemChanged(position);
		(unlike ? ApiClient.getService().unlikeComment(comment.id) : ApiClient.getService().likeComment(comment.id))
			.compose(RetryTransformer.<Void>withRetry())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new CommentRequestSubscriber(this, unlike, comment, position));
	}

	@Override
	public void onClick(View v) {
		// A new editor is added over the list and pushed on the back stack, so both Back and the
		// editor's popBackStack after posting return here. listFragment is set before the commit
		// because the editor reads it in onActivityCreated.
		AddCommentFragment editor = new AddCommentFragment();
		editor.listFragment = this;
		getFragmentManager().beginTransaction().add(R.id.container, editor, "add_comment").addToBackStack(null).commit();
	}

	/** A posted comment goes on top of the list, and its draft is dropped. */
	void onCommentPosted(Comment comment, String draftKey) {
		// The new comment goes in at position 0, and the scroll to the top is posted so it runs
		// after the RecyclerView handles the inserted row.
		adapter.addItem(0, comment);
		mLoading.hide();
		recyclerView.post(new ScrollToTopRunnable(this));
		CacheRx.deleteAsync(draftKey).subscribe(new CacheRemoveSubscriber(this, draftKey));
	}

	static String draftKey(Article article) {
		// Draft keys are per article, for example article 42 gives "comment_draft_42", so drafts
		// of different articles never share an entry.
		return "comment_draft_" + article.id;
	}

	static fm.yue.cache.CacheEntry draftEntry(Article article) {
		return DiskCache.getInstance().getEntry(draftKey(article));
	}
}
