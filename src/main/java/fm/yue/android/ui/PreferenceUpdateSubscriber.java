package fm.yue.android.ui;

import android.support.v7.preference.Preference;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.prefs.PageRange;

class PreferenceUpdateSubscriber extends ApiSubscriber<PageRange> {
    final SettingsFragment settings;
    final Preference preference;

    PreferenceUpdateSubscriber(SettingsFragment settings, Preference preference) {
        this.settings = settings;
        this.preference = preference;
    }

    @Override
    public void onNext(PageRange pageRange) {
        onPreferenceSaved(pageRange);
    }

    public void onPreferenceSaved(PageRange pageRange) {
        // Uses settings.timeRange, not the emitted PageRange. For example, start 21 and end 5 give
        // "21:5", with no zero padding.
        preference.setSummary(settings.timeRange.start + ":" + settings.timeRange.end);
    }
}
