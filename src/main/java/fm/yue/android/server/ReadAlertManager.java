/*
 * Shows the daily reading notification and schedules the job that triggers it. init must run
 * before either method, because both use the stored application context. reschedule also needs
 * JobManager to exist already. reschedule reads the stored time, finds the next moment that
 * matches it, and queues one exact job. showNotification posts a notification whose tap opens
 * MainActivity in a new task.
 */
package fm.yue.android.server;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Calendar;

import fm.yue.android.MainActivity;
import fm.yue.android.R;
import fm.yue.android.prefs.TimeOfDay;
import fm.yue.android.prefs.TimeOfDayParser;
import fm.yue.android.prefs.SettingStore;

/**
 * The daily reading alert: its notification, and the "job_tag_read_alert" job that shows it at the
 * stored read_alert_time ("hour-minute").
 */
public final class ReadAlertManager {

    /**
     * The id is fixed, so each new alert replaces the one still showing instead of stacking.
     */
    static final int NOTIFICATION_ID = 1;
    static final String CHANNEL = "read_alert";

    private static final ReadAlertManager instance = new ReadAlertManager();

    private Context context;

    public static ReadAlertManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps only the application context, so this long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public void showNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. This runs on every alert, and creating a channel
        // again with the same id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.pref_read_alert), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.read_alert_title))
                .setContentText(context.getString(R.string.read_alert_text))
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());
    }

    /** Replaces any pending alert with one at the next read_alert_time. */
    public void reschedule() {
        // An empty stored time falls back to "19-30".
        TimeOfDay time = new TimeOfDayParser("19-30").parse(SettingStore.getInstance().getReadAlertTime());
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, time.hour);
        next.set(Calendar.MINUTE, time.minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time that is already past, or exactly now, moves to tomorrow. Example: at 20:00 with a
        // 19:30 alert, the next run is tomorrow at 19:30, so setExact gets 84,600,000 ms (23.5
        // hours).
        if (!next.after(now)) next.add(Calendar.DAY_OF_YEAR, 1);
        // Cancelling by tag first leaves at most one pending alert job.
        JobManager.instance().cancelAllForTag("job_tag_read_alert");
        new JobRequest.Builder("job_tag_read_alert")
                .setExact(next.getTimeInMillis() - now.getTimeInMillis())
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }
}
