/*
 * Template for the app's activities: onCreate hides the title bar, then calls setLayout, findView
 * and setListener in that order if beforeSetLayout allows it, so subclasses look up views only
 * after their layout is set.
 */
package fm.yue.android.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

public abstract class BaseActivity extends FragmentActivity {
	protected Activity thisInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// This has to run before any content view is set, which is why it comes before
		// super.onCreate and setLayout.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		thisInstance = this;
		if (beforeSetLayout()) {
			setLayout();
			findView();
			setListener();
		}

	}

	protected boolean beforeSetLayout() {
		return true;
	}

	protected abstract void setLayout();

	protected abstract void setListener();

	protected abstract void findView();
}
