/*
 * Hosts the comment screen. It sets the shared activity_single_read layout and adds a new
 * CommentListFragment, tagged "comments", to R.id.container, which is where the editor is later
 * added as well.
 */
package fm.yue.android.ui;

import android.os.Bundle;

import fm.yue.android.R;
import fm.yue.base.BaseActivity;

/**
 * Hosts the comment list of the article Navigator.openComments put in MemoryCache, and the
 * comment editor over it.
 */
public class CommentListActivity extends BaseActivity {

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_single_read);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportFragmentManager().beginTransaction().add(R.id.container, new CommentListFragment(), "comments").commit();
	}
}
