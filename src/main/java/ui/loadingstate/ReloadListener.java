/*
 * Callbacks to start or cancel a reload, registered on LoadingStateLayout with
 * setReloadingListener.
 */
package ui.loadingstate;

public interface ReloadListener {
	void onReload();

	void onReloadCancel();
}
