/*
 * Unset layout attributes fall back to the ls__inc_* layouts, and the show methods delegate to
 * LoadingStateLayout's state switches. errorText is captured at init so that after
 * showNetworkError puts the network message in the error view, showErrorText can restore the
 * configured text.
 */
package z.hol.loadingstate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fm.yue.android.R;
import ui.loadingstate.Layout;
import ui.loadingstate.LoadingStateLayout;
import ui.loadingstate.Styleable;

/**
 * LoadingStateLayout whose data, loading, empty and error views are inflated from the layouts its
 * attributes name (lsDataView, lsLoadingView, lsEmptyView, lsErrorView), with lsEmptyText and
 * lsErrorText on the empty and error views.
 */
public class SimpleViewWithLoadingState extends LoadingStateLayout<View> {

	private CharSequence errorText;

	public SimpleViewWithLoadingState(Context context) {
		super(context);
	}

	public SimpleViewWithLoadingState(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleViewWithLoadingState(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Each view is inflated against this layout for its layout params but is not attached by the
	 * inflater.
	 */
	@Override
	protected void initAttributes(Context context, AttributeSet attrs, int defStyle) {
		TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.LoadingState, defStyle, 0);
		LayoutInflater inflater = LayoutInflater.from(context);
		setDataView(inflater.inflate(ta.getResourceId(Styleable.LoadingState_lsDataView, Layout.ls__inc_data_view), this, false));
		setLoadingView(inflater.inflate(ta.getResourceId(Styleable.LoadingState_lsLoadingView, Layout.ls__inc_loading), this, false));
		setEmptyView(inflater.inflate(ta.getResourceId(Styleable.LoadingState_lsEmptyView, Layout.ls__inc_empty), this, false));
		setErrorView(inflater.inflate(ta.getResourceId(Styleable.LoadingState_lsErrorView, Layout.ls__inc_error), this, false));
		CharSequence emptyText = ta.getText(Styleable.LoadingState_lsEmptyText);
		// The cast runs only when lsEmptyText is set, so any empty layout works unless that
		// attribute is given.
		if (emptyText != null) {
			((TextView) emptyView).setText(emptyText);
		}
		errorText = ta.getText(Styleable.LoadingState_lsErrorText);
		// Without lsErrorText the inflated error view's own text is kept; this cast needs the
		// error layout's root to be a TextView.
		if (errorText == null) {
			errorText = ((TextView) errorView).getText();
		}
		// Recycled only after the last read; ta must not be touched after this.
		ta.recycle();
	}

	/** Shows the loading view. */
	public void startLoading() {
		showLoading();
	}

	/** Shows the content: the loading view goes away. */
	public void showDataView() {
		showContent();
	}

	/** Shows the error view saying the network is down. */
	public void showNetworkError() {
		((TextView) errorView).setText(R.string.ls_network_error);
		showError();
	}

	/** Shows the error view with the error text. */
	public void showErrorText() {
		((TextView) errorView).setText(errorText);
		showError();
	}

	/** Hides every state view. */
	public void hide() {
		hideStateViews();
	}

	/** Loading is over: the loading view goes away. */
	public void stopLoading() {
		// Makes the same call as showDataView.
		showContent();
	}
}
