/*
 * Keeps its layout and reads reloadingListener only when clicked, so a listener set later is still
 * used, and with none set a click does nothing.
 */
package ui.loadingstate;

import android.view.View;

/**
 * A click on the empty or error view asks the layout's reload listener to load again.
 */
final class RetryClickListener implements View.OnClickListener {
	final LoadingStateLayout<?> layout;

	RetryClickListener(LoadingStateLayout<?> layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		if (layout.reloadingListener != null) {
			layout.reloadingListener.onReload();
		}
	}
}
