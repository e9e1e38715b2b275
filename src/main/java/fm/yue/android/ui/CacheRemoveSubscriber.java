/*
 * API subscriber that reports a cache removal for the key it was built with. Each emitted item is
 * cast to Boolean and logged together with that key when logging is enabled.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.cache.Logger;

class CacheRemoveSubscriber extends ApiSubscriber {
    final CommentListFragment fragment;
    final String cacheKey;

    CacheRemoveSubscriber(CommentListFragment fragment, String cacheKey) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onNext(Object o) {
        logCacheRemoval((Boolean) o);
    }

    public void logCacheRemoval(Boolean removed) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("remove cache " + cacheKey + " : " + removed);
        }
    }
}
