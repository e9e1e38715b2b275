/*
 * Subscriber that ignores items and, on completion, calls AutoNightJob.scheduleNightModeJob with
 * the two flags captured at construction.
 */
package fm.yue.android.job;

import fm.yue.android.api.ApiSubscriber;

final class ScheduleSubscriber extends ApiSubscriber<Object> {


    final boolean nightMode;
    final boolean immediate;

    ScheduleSubscriber(boolean nightMode, boolean immediate) {
        this.nightMode = nightMode;
        this.immediate = immediate;
    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onCompleted() {
        AutoNightJob.scheduleNightModeJob(nightMode, immediate);
    }
}
