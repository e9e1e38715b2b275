/*
 * Shows the reading reminder and books the next one when the read-alert setting is on. When the
 * setting is off, it logs a warning and returns SUCCESS without touching ReadAlertManager.
 */
package fm.yue.android.job;

import com.evernote.android.job.Job;

import fm.yue.android.prefs.SettingStore;
import fm.yue.android.server.ReadAlertManager;
import fm.yue.cache.Logger;

public class ReadAlertJob extends Job {
    @Override
    protected Result onRunJob(Params params) {
        Result result;
        if (!SettingStore.getInstance().isReadAlert()) {
            Logger.getInstance().warn("want notify read, but switch is off!");
            result = Result.SUCCESS;
        } else {
            try {
                ReadAlertManager manager = ReadAlertManager.getInstance();
                manager.showNotification();
                // Rescheduling runs only after the notification succeeds. An exception from either
                // call prints its stack trace and returns FAILURE.
                manager.reschedule();
                result = Result.SUCCESS;
            } catch (Exception e) {
                e.printStackTrace();
                result = Result.FAILURE;
            } finally {

            }
        }
        return result;
    }
}
