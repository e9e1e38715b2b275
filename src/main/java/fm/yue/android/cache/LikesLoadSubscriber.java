package fm.yue.android.cache;

import fm.yue.android.api.ApiSubscriber;

final class LikesLoadSubscriber extends ApiSubscriber<Boolean> {
    @Override
    public void onNext(Boolean result) {
    }
}
