package fm.yue.android.ui;

import android.support.v7.preference.Preference;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import fm.yue.android.prefs.SettingStore;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final SettingsFragment fragment;
    private Preference preference;

    public TimeSetListener(SettingsFragment settings, Preference preference) {
        this.fragment = settings;
        this.preference = preference;
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {

        // Hour and minute are kept, and seconds are dropped. For example, 21 and 5
        // are stored as "21-5" and shown as "21:5".
        fragment.timeRange.hour = hourOfDay;
        fragment.timeRange.minute = minute;

        SettingStore.getInstance().setReadAlertTime(hourOfDay + "-" + minute);

        preference.setSummary(fragment.timeRange.hour + ":" + fragment.timeRange.minute);

        // Ensures SettingsFragment posts its settings-changed event when onDestroyView() runs.
        fragment.markChanged();
    }
}
