package fm.yue.android.ui;

import android.support.v7.preference.Preference;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.prefs.TimeOfDay;

class PreferenceUpdateSubscriber extends ApiSubscriber<TimeOfDay> {
    final SettingsFragment settings;
    final Preference preference;

    PreferenceUpdateSubscriber(SettingsFragment settings, Preference preference) {
        this.settings = settings;
        this.preference = preference;
    }

    @Override
    public void onNext(TimeOfDay pageRange) {
        onPreferenceSaved(pageRange);
    }

    public void onPreferenceSaved(TimeOfDay pageRange) {
        // Uses settings.timeRange, not the emitted TimeOfDay. For example, hour 21 and minute 5 give
        // "21:5", with no zero padding.
        preference.setSummary(settings.timeRange.hour + ":" + settings.timeRange.minute);
    }
}
