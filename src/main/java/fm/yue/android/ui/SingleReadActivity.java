/*
 * Opens a single article by the id passed in the intent. A missing id shows a toast and finishes.
 * Otherwise a ReadFragment is added and the article is fetched, tied to the activity lifecycle and
 * retried. The data payload is extracted and the article is delivered on the main thread to
 * SingleReadSubscriber.
 */
package fm.yue.android.ui;

import android.os.Bundle;

import fm.yue.android.R;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.DataExtractor;
import fm.yue.android.api.RetryTransformer;
import fm.yue.base.BaseToolbarActivity;

import rx.android.schedulers.AndroidSchedulers;

public class SingleReadActivity extends BaseToolbarActivity {

	ReadFragment readFragment;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_single_read);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A default of -1 marks a missing extra.
		long id = getIntent().getLongExtra("articleId", -1L);
		// An id of exactly -1, even if passed on purpose, is treated as invalid.
		if (id == -1L) {
			showToast(R.string.message_article_id_invalid);
			finish();
		} else {
			// Kept in a field so that other code in this package can reach the fragment.
			readFragment = new ReadFragment();
			// The request starts before the fragment transaction is committed.
			ApiClient.getService().getArticle(id)
				.compose(lifecycle())
				.compose(RetryTransformer.withRetry())
				.map(new DataExtractor())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleReadSubscriber(this));
			// The transaction is committed asynchronously, so the fragment's views may not exist
			// yet when this returns.
			getSupportFragmentManager().beginTransaction().add(R.id.container, readFragment).commit();
		}
	}
}
