/*
 * Applies the target emitted by AutoNightJob. It toggles the stored mode only when it differs from
 * the target, then reschedules.
 */
package fm.yue.android.job;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.prefs.SettingStore;
import fm.yue.android.util.NightModeHelper;

class NightModeSubscriber extends ApiSubscriber<Boolean> {
    final AutoNightJob job;
    NightModeSubscriber(AutoNightJob job) {
        this.job = job;
    }

    @Override
    public void onNext(Boolean nightMode) {
        applyNightMode(nightMode);
    }

    public void applyNightMode(Boolean to) {
        if (SettingStore.getInstance().isNightMode() != to) {
            NightModeHelper.toggleNightMode(null);
        }
        // A day target (false) passes immediate=true, which books the next night switch; a night
        // target books the next day switch.
        AutoNightJob.scheduleInBackground(true, to == false);
    }

}
