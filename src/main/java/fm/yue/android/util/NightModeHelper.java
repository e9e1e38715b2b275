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
        boolean isNightMode = SettingStore.getInstance().isNightMode();
        if (!isNightMode) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        SettingStore.getInstance().setNightMode(!isNightMode);
        if (activity != null) {
            activity.getDelegate().setLocalNightMode(isNightMode ? 1 : 2);
        }
        SettingStore.getInstance().setLastNightModeTime(System.currentTimeMillis());
        BusHolder.getBus().post(new ThemeChangedEvent(!isNightMode));
    }

    public static void applyNightMode() {
        boolean isNightMode = SettingStore.getInstance().isNightMode();
        if (isNightMode) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
    }

    public static void tintTextViews(Context context, ViewGroup parent) {
        int color = ContextCompat.getColor(context, R.color.day_text_title);
        for (int i = 0, l = parent.getChildCount(); i < l; i++) {
            View view = parent.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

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
