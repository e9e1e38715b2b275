/*
 * Plain enum of four states, handed to OnStateChangedListener with the layout.
 */
package ui.loadingstate;

/**
 * What a LoadingStateLayout shows besides its data view.
 */
public enum LoadingState {
	NORMAL, LOADING, EMPTY, ERROR
}
