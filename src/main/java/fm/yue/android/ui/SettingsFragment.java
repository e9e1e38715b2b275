/*
 * Shows the app's preference screen, stored under the shared preferences name yue_setting, and
 * tracks whether anything changed while it was open. After the activity is created, it walks the
 * top level and one level of categories. It listens to every switch, sets the scrollbar switch
 * from SettingStore and loads the read alert time into timeRange in the background. Clicking the
 * alert time item opens a time picker whose TimeSetListener writes back to timeRange and
 * SettingStore. The rating and share items open the market page or the activity's share dialog.
 * Any change sets dirty, and onDestroyView then posts a SettingChangedEvent.
 */
package fm.yue.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.widget.Toast;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import fm.yue.android.R;
import fm.yue.android.event.SettingChangedEvent;
import fm.yue.android.prefs.TimeOfDay;
import fm.yue.android.prefs.TimeOfDayParser;
import fm.yue.android.prefs.SettingStore;
import fm.yue.base.BusHolder;
import fm.yue.cache.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceChangeListener
{

    /**
     * Becomes true on the first change and stays true for the life of this fragment instance.
     */
    private boolean dirty = false;

    /**
     * Shared with TimeSetListener and PreferenceUpdateSubscriber. It holds the alert hour and
     * minute that the summary shows and that the picker opens at.
     */
    TimeOfDay timeRange = new TimeOfDay();
    /**
     * Created on the first click of the alert time item and reused after that.
     */
    private TimeSetListener timeListener;

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // The name must be set before the XML is inflated, so that the preferences read and write
        // that file.
        getPreferenceManager().setSharedPreferencesName("yue_setting");
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        PreferenceScreen preferenceScreen = getPreferenceManager().getPreferenceScreen();
        int count = preferenceScreen.getPreferenceCount();
        // Visits only direct children and the children of top-level categories; any deeper
        // preference gets no listener.
        for (int i = 0; i < count; i++) {
            Preference preference = preferenceScreen.getPreference(i);
            if (preference instanceof SwitchPreferenceCompat) {
                preference.setOnPreferenceChangeListener(this);
            } else if (preference instanceof PreferenceCategory) {
                PreferenceCategory pc = (PreferenceCategory) preference;
                int jCount = pc.getPreferenceCount();
                for (int j = 0; j < jCount; j++) {
                    Preference sub = pc.getPreference(j);
                    String key = sub.getKey();
                    if (sub instanceof SwitchPreferenceCompat) {
                        // SettingStore keeps whether the scrollbar is shown, while the switch
                        // means hide, so the switch is set to the inverse. A shown scrollbar gives
                        // an unchecked switch.
                        if ("hide_article_scrollbar".equals(key)) {
                            ((SwitchPreferenceCompat) sub).setChecked(!SettingStore.getInstance().isArticleScrollbar());
                        }
                        sub.setOnPreferenceChangeListener(this);
                    } else if ("read_alert_time".equals(key)) {

                        // Hands the stored alert time to TimeOfDayParser together with timeRange
                        // and "19-30". PreferenceUpdateSubscriber then shows timeRange as text.
                        Observable
                                .just(SettingStore.getInstance().getReadAlertTime())
                                .subscribeOn(Schedulers.computation())
                                .map(new TimeOfDayParser("19-30", timeRange))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new PreferenceUpdateSubscriber(this, sub));
                    }
                }
            }
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning true lets the preference store newValue. The scrollbar switch is also copied,
        // inverted, into SettingStore.
        String key = preference.getKey();
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("key:" + key);
        }

        if ("hide_article_scrollbar".equals(key)) {

            // newValue is the switch's new checked state; the unboxing cast expects a Boolean.
            boolean value = (boolean) newValue;
            SettingStore.getInstance().setArticleScrollbar(!value);
        }
        // Every switch change, not only the scrollbar one, marks the screen as changed.
        markChanged();
        return true;
    }

    /**
     * Called from onPreferenceChange, and by TimeSetListener after a new alert time is picked.
     */
    final void markChanged() {
        if (!dirty) {
            dirty = true;
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        // A preference with no key skips both the switch and the superclass and is reported as not
        // handled.
        final String key = preference.getKey();
        boolean consumed = false;
        if (key != null) {
            switch (key) {
                case "read_alert_time":
                    if (timeListener == null) {
                        timeListener = new TimeSetListener(this, preference);
                    }
                    android.support.v4.app.FragmentActivity activity = getActivity();
                    // The picker opens at timeRange.hour and timeRange.minute.
                    TimePickerDialog timePicker = TimePickerDialog.newInstance(timeListener, timeRange.hour, timeRange.minute, true);

                    // The accent colour is applied before show. The dialog is attached to the
                    // activity's platform fragment manager under the tag timepicker.
                    timePicker.setAccentColor(ContextCompat.getColor(activity, R.color.colorAccent));
                    timePicker.show(activity.getFragmentManager(), "timepicker");
                    break;
                case "item_rating_yue":
                    openMarketRating();
                    break;
                case "item_share_yue":
                    openShareSettings();
                    break;
                default:
                    break;
            }

            // After a known key is handled, the superclass still runs for every keyed item, and
            // its result is the return value.
            consumed = super.onPreferenceTreeClick(preference);
        }

        return consumed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Posts one event per view destruction, and only when some change has happened.
        if (dirty) {
            BusHolder
                    .getBus()
                    .post(new SettingChangedEvent());
        }
    }

    private void openMarketRating() {
        android.support.v4.app.FragmentActivity activity = getActivity();
        // Opens this app's store page through the market: scheme. If no activity can take the
        // intent, the exception is caught and a toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.error_start_market);
        }
    }

    private void openShareSettings() {
        // Requires the host activity to be a SettingActivity.
        SettingActivity activity = (SettingActivity) getActivity();
        activity.showShareDialog();
    }

    public void showToast(final int message) {
        final android.support.v4.app.FragmentActivity activity = getActivity();
        // No toast is shown when getActivity() returns null.
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

}
