/*
 * Receives the result of a likes save. The entry passed to onNext is ignored; the other callbacks
 * come from ApiSubscriber.
 */
package fm.yue.android.cache;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.cache.CacheEntry;

class SaveResultSubscriber extends ApiSubscriber<CacheEntry> {
    final LikesSaveAction saver;
    SaveResultSubscriber(LikesSaveAction saver) {
        this.saver = saver;
    }
    @Override
    public void onNext(CacheEntry entry) {
    }
}
