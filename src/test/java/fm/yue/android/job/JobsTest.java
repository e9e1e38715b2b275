/*
 * Drives the app's two scheduled jobs, the auto-night switch and the read alert, against the
 * JobManager state that app start-up leaves behind. Each test takes a queued request and runs,
 * through run, the job AppJobCreator builds for its tag. It then checks the night-mode setting,
 * the notifications shown and the request that run queues next. Settings reach the jobs through
 * the yue_setting shared preferences, which set writes before the run.
 */
package fm.yue.android.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fm.yue.android.R;
import fm.yue.android.TestServer;
import fm.yue.android.prefs.SettingStore;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Job tags. NIGHT is also the extras key that says whether a run switches to night (true) or
     * to day (false).
     */
    static final String NIGHT = "job_tag_auto_night", ALERT = "job_tag_read_alert";

    /** Runs the job the app's creator makes for the request's tag, with the request's params. */
    private static Job.Result run(JobRequest request) throws Exception {
        // Job.Params' constructor and onRunJob are not public, so they are opened up and called
        // directly, with the request and a null bundle.
        Constructor<Job.Params> params = Job.Params.class.getDeclaredConstructor(JobRequest.class, Bundle.class);
        Method onRunJob = Job.class.getDeclaredMethod("onRunJob", Job.Params.class);
        params.setAccessible(true);
        onRunJob.setAccessible(true);
        return (Job.Result) onRunJob.invoke(new AppJobCreator().create(request.getTag()), params.newInstance(request, null));
    }

    /** Waits for the auto-night request queued after the given job id, as this test's start-up and runs queue it. */
    private static JobRequest awaitNightJob(final int after) throws Exception {
        final JobRequest[] found = new JobRequest[1];
        TestServer.await(() -> {
            // Keeps the last match in the set's iteration order. Returning false lets await poll
            // again until a request newer than after exists, so a request that was already run is
            // skipped.
            for (JobRequest r : JobManager.instance().getAllJobRequestsForTag(NIGHT)) if (r.getJobId() > after) found[0] = r;
            return found[0] != null;
        });
        return found[0];
    }

    private static int alertJobId() {
        Set<JobRequest> alerts = JobManager.instance().getAllJobRequestsForTag(ALERT);
        // Returns 0 when no alert is queued, which makes awaitNightJob accept any night request.
        // Otherwise it returns the alert's id, since start-up queues the night job after it.
        return alerts.isEmpty() ? 0 : alerts.iterator().next().getJobId();
    }

    private static void set(String key, Object value) {
        // commit finishes the write before the test runs the job. A value that is neither a String
        // nor a Boolean fails the cast.
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("yue_setting", Context.MODE_PRIVATE).edit();
        (value instanceof String ? e.putString(key, (String) value) : e.putBoolean(key, (Boolean) value)).commit();
    }

    @Test
    public void autoNightRunSwitchesToNightAndQueuesTheDaySwitch() throws Exception {
        JobRequest atStart = awaitNightJob(alertJobId());
        // The start-up request targets night, and night mode is still off.
        assertTrue(atStart.getExtras().getBoolean(NIGHT, false));
        assertFalse(SettingStore.getInstance().isNightMode());

        assertEquals(Job.Result.SUCCESS, run(atStart));
        JobRequest next = awaitNightJob(atStart.getJobId());
        assertTrue(SettingStore.getInstance().isNightMode());
        // After the switch to night, the queued request targets day.
        assertFalse(next.getExtras().getBoolean(NIGHT, true));
        // the day window runs from the next 08:30 to the 22:30 after it
        assertEquals(TimeUnit.HOURS.toMillis(14), next.getEndMs() - next.getStartMs());
        // The start is an offset from now, so the next 08:30 always falls in (0, 24 h].
        assertTrue(next.getStartMs() > 0 && next.getStartMs() <= TimeUnit.HOURS.toMillis(24));
    }

    @Test
    public void autoNightOffOnlyQueuesTheNextSwitchAndARunWithoutTargetFails() throws Exception {
        JobRequest atStart = awaitNightJob(alertJobId());
        set("auto_night_mode", false);
        // With auto-night off, the run still succeeds and queues the next switch, but night mode
        // stays off.
        assertEquals(Job.Result.SUCCESS, run(atStart));
        JobRequest next = awaitNightJob(atStart.getJobId());
        assertFalse(SettingStore.getInstance().isNightMode());
        assertFalse(next.getExtras().getBoolean(NIGHT, true));

        // A request built without extras carries no target, so the run reports FAILURE.
        assertEquals(Job.Result.FAILURE, run(new JobRequest.Builder(NIGHT).setExecutionWindow(1000L, 2000L).build()));
    }

    @Test
    public void readAlertRunNotifiesAndQueuesTheNextAlertAtTheStoredTime() throws Exception {
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        set("read_alert_time", hourAgo.get(Calendar.HOUR_OF_DAY) + "-" + hourAgo.get(Calendar.MINUTE));
        // The alert time is stored as hour-minute, e.g. 14-5, an hour before now. Start-up has
        // already queued one alert request.
        JobRequest atStart = JobManager.instance().getAllJobRequestsForTag(ALERT).iterator().next();

        assertEquals(Job.Result.SUCCESS, run(atStart));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.read_alert_title), shadowOf(shown).getContentTitle());
        JobRequest next = JobManager.instance().getAllJobRequestsForTag(ALERT).iterator().next();
        // The next alert is queued as an exact job.
        assertTrue(next.isExact());
        // an hour ago today has passed, so the next alert is tomorrow, 23 hours less the seconds gone
        long inMs = next.getStartMs();
        // The lower bound allows up to 60 s lost with the seconds the stored time drops, plus one
        // second of slack.
        assertTrue(inMs + " ms", inMs > TimeUnit.HOURS.toMillis(23) - 61000 && inMs <= TimeUnit.HOURS.toMillis(23));
    }

    @Test
    public void readAlertRunDoesNothingWhenTheAlertIsOff() throws Exception {
        set("read_alert", false);
        // The alert queued at start-up is taken and then cancelled, so any alert request seen
        // afterwards was queued by this run.
        JobRequest atStart = JobManager.instance().getAllJobRequestsForTag(ALERT).iterator().next();
        JobManager.instance().cancelAllForTag(ALERT);

        assertEquals(Job.Result.SUCCESS, run(atStart));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        // With the alert off, the run shows nothing and queues no next alert.
        assertTrue(JobManager.instance().getAllJobRequestsForTag(ALERT).isEmpty());
    }
}
