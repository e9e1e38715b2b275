/*
 * Serves AddCommentFragment's flatMap over text changes. Every change, including the initial text
 * that RxTextView emits on subscription, is written to the fragment's draft entry, and the written
 * entry then flows on down the chain.
 */
package fm.yue.android.ui;

import fm.yue.cache.CacheEntry;
import fm.yue.cache.CacheRx;

import rx.Observable;
import rx.functions.Func1;

class DraftSaveFunc implements Func1 {
    final AddCommentFragment fragment;

    DraftSaveFunc(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object o) {
        return saveDraft((CharSequence) o);
    }

    public Observable<CacheEntry> saveDraft(CharSequence text) {
        // Each emitted text is written through CacheRx.writeAsync into fragment.store; a null text
        // throws.
        return CacheRx.writeAsync(fragment.store, text.toString());
    }
}
