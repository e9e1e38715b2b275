/*
 * Edits and sends a comment for the article of the CommentListFragment that opened it.
 * listFragment must be set before this fragment is attached, because onActivityCreated reads it.
 * The stored draft is read asynchronously. Only after it loads does finishLoading enable typing
 * and start writing every text change back to the same cache entry. Sending posts the text with
 * retry. On success, the list gets the comment and the draft's key, and this fragment is popped
 * off the back stack.
 */
package fm.yue.android.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;

import fm.yue.android.R;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.ApiResponse;
import fm.yue.android.api.DataExtractor;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.model.Comment;
import fm.yue.base.BaseToolbarFragment;
import fm.yue.cache.CacheEntry;
import fm.yue.cache.CacheRx;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Writes a comment on the list's article. The draft is restored from the disk cache and saved
 * again as it is typed; the toolbar's send item posts it.
 */
public class AddCommentFragment extends BaseToolbarFragment {

	EditText mComment;
	Toolbar mToolbar;
	CacheEntry store;
	CommentListFragment listFragment;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_add_comment;
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this, getView());
		setupToolbar(mToolbar);
		getToolbarHelper().setTitle(getString(R.string.title_add_comment));
		setMenuIcon(R.mipmap.ic_check_white_24dp);
		// Stays disabled until finishLoading turns it on, once the draft read has completed.
		mComment.setEnabled(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		store = CommentListFragment.draftEntry(listFragment.article);
		CacheRx.readAsync(store).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentSubscriber(this));
	}

	/** The draft is in place: typing is on, and every change is saved. */
	void finishLoading() {
		mComment.setEnabled(true);
		RxTextView.textChanges(mComment).flatMap(new DraftSaveFunc(this))
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(new CommentSaveAction(this))
			.subscribe(new CommentSavedSubscriber(this));
	}

	@Override
	public void onMenuNextClicked(int id) {
		ApiClient.getService().postComment(listFragment.article.id, mComment.getText().toString())
			.compose(RetryTransformer.<ApiResponse<Comment>>withRetry())
			.map(new DataExtractor<Comment>())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new CommentPostSubscriber(this));
	}

	void onPosted(Comment comment) {
		// The draft key lets the list delete the saved draft now that the comment is posted.
		listFragment.onCommentPosted(comment, store.key);
		getFragmentManager().popBackStack();
	}
}
