/*
 * ApiSubscriber for a saved comment. Each emitted CacheEntry goes to onCommentSaved, which only
 * writes a debug line when Logger is enabled. Errors get whatever handling ApiSubscriber provides.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.cache.CacheEntry;
import fm.yue.cache.Logger;

class CommentSavedSubscriber extends ApiSubscriber<CacheEntry> {
    final AddCommentFragment fragment;

    CommentSavedSubscriber(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CacheEntry entry) {
        onCommentSaved(entry);
    }

    public void onCommentSaved(CacheEntry entry) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("comment saved!");
        }
    }
}
