/*
 * Switches the app between day and night themes and keeps four things in step: the stored setting,
 * AppCompat's default mode, the given activity and bus listeners. It also recolors TextViews in a
 * view tree. toggleNightMode flips the stored flag, while applyNightMode only re-applies the
 * stored flag to AppCompat's default without changing it.
 */
package fm.yue.android.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fm.yue.android.R;
import fm.yue.android.event.ThemeChangedEvent;
import fm.yue.android.prefs.SettingStore;
import fm.yue.base.BusHolder;

public class NightModeHelper {

    public static void toggleNightMode(AppCompatActivity activity) {
        // The old value drives every step below. For example, false means the default becomes
        // MODE_NIGHT_YES, true is stored, the activity gets MODE_NIGHT_YES and the event carries
        // true.
        boolean isNightMode = SettingStore.getInstance().isNightMode();
        if (!isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        SettingStore.getInstance().setNightMode(!isNightMode);
        if (activity != null) {
            // Applies the new mode to this activity as well as to the default; a null activity
            // only changes the default, the stored setting, the timestamp and the event.
            activity.getDelegate().setLocalNightMode(isNightMode ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        }
        SettingStore.getInstance().setLastNightModeTime(System.currentTimeMillis());
        BusHolder.getBus().post(new ThemeChangedEvent(!isNightMode));
    }

    public static void applyNightMode() {
        boolean isNightMode = SettingStore.getInstance().isNightMode();
        if (isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Only direct children are recolored, always with R.color.day_text_title; TextViews inside
     * nested groups are left untouched.
     */
    public static void tintTextViews(Context context, ViewGroup parent) {
        int color = ContextCompat.getColor(context, R.color.day_text_title);
        for (int i = 0, l = parent.getChildCount(); i < l; i++) {
            View view = parent.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    /**
     * Walks the whole tree depth-first with the caller's color resource, which is resolved once
     * before the walk. Views that are neither TextViews nor groups are skipped.
     */
    public static void tintTextViewsRecursive(Context context, ViewGroup parent, int colorResId) {
        int color = ContextCompat.getColor(context, colorResId);
        for (int i = 0, l = parent.getChildCount(); i < l; i++) {
            View view = parent.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            } else if (view instanceof ViewGroup) {
                tintTextViewsRecursive(context, (ViewGroup) view, colorResId);
            }
        }
    }

}
