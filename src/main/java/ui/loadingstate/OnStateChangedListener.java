/*
 * The wildcard layout parameter lets one listener serve any data-view type.
 */
package ui.loadingstate;

/**
 * Told after a show method has changed the layout's state views.
 */
public interface OnStateChangedListener {
	void onStateChanged(LoadingStateLayout<?> layout, LoadingState state);
}
