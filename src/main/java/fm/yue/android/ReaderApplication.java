/*
 * Runs once per app start, after the MainProcessChecker base has done its own onCreate work. The
 * order matters: logging is configured first so that later steps can log, and the preference
 * stores load before any SettingStore read below. Display metrics, the disk cache and the stored
 * night mode are also set up before any screen needs them.
 */
package fm.yue.android;

import com.evernote.android.job.JobManager;

import fm.yue.android.job.AppJobCreator;
import fm.yue.android.job.AutoNightJob;
import fm.yue.android.prefs.AppPreferences;
import fm.yue.android.prefs.SettingStore;
import fm.yue.android.server.ReadAlertManager;
import fm.yue.android.util.NightModeHelper;
import fm.yue.base.MainProcessChecker;
import fm.yue.cache.DiskCache;
import fm.yue.cache.Logger;
import fm.yue.ui.DisplayInfo;

/**
 * Sets up what every screen reads before its first use: logging, the preference stores, display
 * metrics, the disk cache and the stored night mode; then the background jobs, with the next read
 * alert and auto-night switch queued.
 */
public class ReaderApplication extends MainProcessChecker {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.configure(BuildConfig.DEBUG, "Reader");
        AppPreferences.initAll(this);
        DisplayInfo.init(this);
        DiskCache.init(this);
        NightModeHelper.applyNightMode();
        // The job creator is registered before ReadAlertManager and AutoNightJob queue anything
        // further down.
        JobManager.create(this).addJobCreator(new AppJobCreator());
        ReadAlertManager.getInstance().init(this);
        if (SettingStore.getInstance().isReadAlert()) {
            ReadAlertManager.getInstance().reschedule();
        }
        if (SettingStore.getInstance().isAutoNightMode()) {
            // The second argument is whether night mode is currently off.
            AutoNightJob.scheduleInBackground(true, !SettingStore.getInstance().isNightMode());
        }
    }
}
