/*
 * A RelativeLayout that shows one data view of type T plus at most one overlay: the loading, error
 * or empty view. Subclasses read XML attributes in initAttributes, which runs inside every
 * constructor. The constructor then detaches all overlays, so the layout starts with only the data
 * view attached. Each show method records the state, swaps the attached overlay, and notifies the
 * listener last, so the listener sees the new state. Error and empty overlays are made clickable
 * and route clicks to RetryClickListener.
 */
package ui.loadingstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

public abstract class LoadingStateLayout<T extends View> extends RelativeLayout {

	protected View emptyView;

	protected View errorView;

	protected View loadingView;

	protected T dataView;

	ReloadListener reloadingListener;
	
	private LoadingState state = LoadingState.NORMAL;

	private boolean needsRemeasure = true;

	private OnStateChangedListener stateChangedListener;

	public LoadingStateLayout(Context context) {
		super(context);
		initAttributes(context, null, Attr.loadingStateStyle);
		// Overlays set during initAttributes are removed from the layout here but kept in their
		// fields for the show methods.
		detachStateViews();
	}

	public LoadingStateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs, Attr.loadingStateStyle);
		detachStateViews();
	}

	public LoadingStateLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// Uses the caller's defStyle instead of loadingStateStyle.
		initAttributes(context, attrs, defStyle);
		detachStateViews();
	}

	/**
	 * Init xml attributes
	 */
	protected abstract void initAttributes(Context context, AttributeSet attrs,
                                           int defStyle);

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The flag starts true, so the first measure pass also runs twice; every view setter sets
		// it again.
		if (needsRemeasure) {
			needsRemeasure = false;
			// measure once more after a child view was replaced
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public void setReloadingListener(ReloadListener reloadingListener) {
		this.reloadingListener = reloadingListener;
	}

	public void setOnStateChangedListener(OnStateChangedListener listener) {
		stateChangedListener = listener;
	}

	/**
	 * Field initializers run before constructor bodies, so overlays added from initAttributes
	 * already receive this listener.
	 */
	private OnClickListener retryClickListener = new RetryClickListener(this);

	/**
	 * Detach the view from its parent
	 */
	protected static void detachView(View v) {
		if (null == v)
			return;
		// AdapterView throws on any setOnClickListener call, so those views keep their listener.
		if (!(v instanceof AdapterView)) {
			v.setOnClickListener(null);
		}
		ViewGroup parent = null;
		// A view without a parent is left as is; the parent is assumed to be a ViewGroup.
		if (null != (parent = (ViewGroup) v.getParent())) {
			parent.removeView(v);
		}
	}

	/**
	 * Set data view
	 */
	public void setDataView(T newDataView) {
		int visibility;
		if (dataView == null) {
			// -1 means there was no previous data view; visibility constants are 0, 4 and 8, so -1
			// cannot collide with them.
			visibility = -1;
		} else {
			visibility = dataView.getVisibility();
		}

		detachView(dataView);
		dataView = newDataView;
		if (null != dataView) {
			needsRemeasure = true;
			dataView.setId(Id.ls__data);
			if (visibility != -1) {
				// The new view takes over the old one's visibility: if the old view was GONE, the
				// new one is GONE too.
				newDataView.setVisibility(visibility);
			}
			addDataView(dataView);
		}
	}

	/**
	 * Get data view
	 */
	public T getDataView() {
		return dataView;
	}

	/**
	 * Set loading view
	 */
	public void setLoadingView(View newLoadingView) {
		// The new overlay is attached at once, whatever the current state, and replaces any old
		// one even if that one was showing.
		detachView(loadingView);
		loadingView = newLoadingView;
		if (null != loadingView) {
			needsRemeasure = true;
			loadingView.setId(Id.ls__loading);
			addStateView(loadingView, Id.ls__loading);
		}
	}

	/**
	 * Get loading view
	 */
	public View getLoadingView() {
		return loadingView;
	}

	/**
	 * Set error view
	 */
	public void setErrorView(View newErrorView) {
		detachView(errorView);
		errorView = newErrorView;
		if (null != errorView) {
			needsRemeasure = true;
			errorView.setId(Id.ls__error);
			addStateView(errorView, Id.ls__error);
		}
	}

	/**
	 * Get the error view
	 */
	public View getErrorView() {
		return errorView;
	}

	/**
	 * Set empty view
	 */
	public void setEmptyView(View newEmptyView) {
		detachView(emptyView);
		emptyView = newEmptyView;
		if (null != emptyView) {
			needsRemeasure = true;
			emptyView.setId(Id.ls__empty);
			addStateView(emptyView, Id.ls__empty);
		}
	}

	/**
	 * Get the empty view
	 */
	public View getEmptyView() {
		return emptyView;
	}

	protected boolean addDataView(T v) {
		if (null != v) {
			// Any existing layout params must be RelativeLayout ones, or this cast throws.
			RelativeLayout.LayoutParams lp = (LayoutParams) v.getLayoutParams();
			if (null == lp) {
				// A data view without params fills the layout.
				lp = new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
			}
			addView(v, lp);
			return true;
		}
		return false;
	}

	protected boolean addStateView(View v, int id) {
		if (null != v) {
			RelativeLayout.LayoutParams lp = (LayoutParams) v.getLayoutParams();
			if (null == lp) {
				// An overlay without params wraps its content and is centered; given params are
				// kept unchanged.
				lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				lp.addRule(CENTER_IN_PARENT, TRUE);
			}
			addView(v, lp);
			if (id != Id.ls__loading) {// loading view has not need to add click
										// listener
				v.setFocusable(true);
				v.setClickable(true);
				v.setOnClickListener(retryClickListener);
			}
			return true;
		}

		return false;
	}

	private void detachStateViews() {
		detachView(emptyView);
		detachView(errorView);
		detachView(loadingView);
	}

	/**
	 * Detaching all overlays first means at most one overlay is attached after any show call.
	 */
	public void showLoading() {
		setState(LoadingState.LOADING);
		detachStateViews();
		addStateView(loadingView, Id.ls__loading);
		notifyStateChanged(LoadingState.LOADING);
	}

	public void showContent() {
		setState(LoadingState.NORMAL);
		// Only the loading view is removed; an error or empty overlay that is attached stays on
		// screen.
		detachView(loadingView);
		notifyStateChanged(LoadingState.NORMAL);
	}

	public void showError() {
		setState(LoadingState.ERROR);
		detachStateViews();
		addStateView(errorView, Id.ls__error);
		notifyStateChanged(LoadingState.ERROR);
	}

	public void showEmpty() {
		setState(LoadingState.EMPTY);
		detachStateViews();
		addStateView(emptyView, Id.ls__empty);
		// Requires an empty view to be set; with none, this line throws NullPointerException.
		emptyView.requestFocus();
		notifyStateChanged(LoadingState.EMPTY);
	}

	/**
	 * Unlike showContent, this removes every overlay.
	 */
	public void hideStateViews() {
		setState(LoadingState.NORMAL);
		detachStateViews();
		notifyStateChanged(LoadingState.NORMAL);
	}

	protected void setState(LoadingState newState) {
		state = newState;
	}

	public LoadingState getState() {
		return state;
	}

	protected void notifyStateChanged(LoadingState state) {
		// A listener is optional; with none set, state changes are only recorded.
		if (null != stateChangedListener) {
			stateChangedListener.onStateChanged(this, state);
		}
	}

}
