/*
 * Rx action that casts each emitted item to CacheEntry and sets the fragment's toolbar subtitle to
 * a fixed saved label. The entry itself is never read.
 */
package fm.yue.android.ui;

import fm.yue.cache.CacheEntry;

import rx.functions.Action1;

class CommentSaveAction implements Action1 {
    final AddCommentFragment fragment;

    CommentSaveAction(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        showSavedSubtitle((CacheEntry) o);
    }

    public void showSavedSubtitle(CacheEntry entry) {
        fragment.getToolbarHelper().setSubtitle("已保存");
    }
}
