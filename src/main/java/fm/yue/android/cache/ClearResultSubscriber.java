/*
 * Takes the Boolean result and ignores it; every other callback comes from ApiSubscriber.
 */
package fm.yue.android.cache;

import fm.yue.android.api.ApiSubscriber;

final class ClearResultSubscriber extends ApiSubscriber<Boolean> {
    @Override
    public void onNext(Boolean result) {
    }
}
