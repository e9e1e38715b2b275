/*
 * Books and runs alternating day/night switches through JobManager. Each run reads a boolean
 * target from its extras. NightModeSubscriber applies that target on the main thread when auto
 * night mode is on; otherwise the job only reschedules. Rescheduling moves to the computation
 * scheduler via ScheduleSubscriber, which calls scheduleNightModeJob. That method cancels any
 * pending job with the tag and books one window toward the next 22:30 or 08:30 boundary.
 */
package fm.yue.android.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import fm.yue.android.prefs.SettingStore;
import fm.yue.cache.Logger;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 自动夜间模式
 */
public class AutoNightJob extends Job {

    public AutoNightJob() {
    }

    @Override
    protected Result onRunJob(Params params) {
        PersistableBundleCompat extras = params.getExtras();
        Result result;
        // The extras key equals the job tag. A request without it is logged and returns FAILURE,
        // and nothing is rescheduled.
        if (!extras.containsKey("job_tag_auto_night")) {
            Logger.getInstance().debug("receiver: " + extras);
            result = Result.FAILURE;
        } else {
            boolean to = extras.getBoolean("job_tag_auto_night", false);
            if (Logger.isEnabled()) {
                Logger.getInstance().debug("auto night, current:" + SettingStore.getInstance().isNightMode() + ",on:" + SettingStore
                        .getInstance()
                        .isAutoNightMode() + ",to:" + to);
            }
            if (SettingStore.getInstance().isAutoNightMode()) {
                Observable.just(to)
                 .subscribeOn(AndroidSchedulers.mainThread())
                 .subscribe(new NightModeSubscriber(this));
            } else {
                // With auto mode off, the stored mode is left alone but the chain continues. A
                // target of false passes immediate=true, which books the next night switch; a
                // target of true books the next day switch.
                scheduleInBackground(true, to == false);
            }
            result = Result.SUCCESS;
        }
        return result;

    }

    /**
     * The empty Observable emits nothing and completes, so ScheduleSubscriber schedules in
     * onCompleted on a computation thread. The caller returns before scheduling happens.
     */
    public static void scheduleInBackground(final boolean nightMode, final boolean immediate) {
        Observable.empty()
         .subscribeOn(Schedulers.computation())
         .subscribe(new ScheduleSubscriber(nightMode, immediate));
    }

    public static void scheduleNightModeJob(boolean nightMode, boolean immediate) {
        // Canceling first makes each call replace, not add to, any pending switch with this tag.
        JobManager.instance().cancelAllForTag("job_tag_auto_night");
        PersistableBundleCompat extra = new PersistableBundleCompat();
        Calendar now = Calendar.getInstance();
        Calendar begin = Calendar.getInstance();
        // begin is today at 22:30 and end is today at 08:30, with seconds zeroed and the current
        // milliseconds kept.
        begin.set(Calendar.SECOND, 0);
        begin.set(Calendar.HOUR_OF_DAY, 22);
        begin.set(Calendar.MINUTE, 30);
        Calendar end = Calendar.getInstance();
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.HOUR_OF_DAY, 8);
        end.set(Calendar.MINUTE, 30);
        if (nightMode) {
            if (immediate) {
                // This is the delay until tonight's 22:30; at 20:00 it is 2.5 h (9,000,000 ms).
                // After 22:30 the difference is negative, so it is clamped to 100 ms and the
                // switch runs almost at once.
                long nightBegin = begin.getTimeInMillis() - now.getTimeInMillis();
                if (nightBegin <= 0) {
                    nightBegin = 100L;
                }
                // The window closes at tomorrow's 08:30: 12.5 h away at 20:00, or 9.5 h away at
                // 23:00.
                end.add(Calendar.DAY_OF_YEAR, 1);
                long nightEnd = end.getTimeInMillis() - now.getTimeInMillis();
                extra.putBoolean("job_tag_auto_night", true);
                //当现在已经是夜间模式，夜间开始时间和明天的白天开始时间的范围范围
                new JobRequest.Builder("job_tag_auto_night")
                        .setExecutionWindow(nightBegin, nightEnd)
                        .setRequirementsEnforced(true)
                        .setExtras(extra)
                        .setUpdateCurrent(true)
                        .build()
                        .schedule();
            } else {
                // Before 08:30 both boundaries stay on today; otherwise both move to tomorrow. At
                // 23:00 the window runs from 9.5 h to 23.5 h, and at 07:00 it runs from 1.5 h to
                // 15.5 h.
                if (now.before(end)) {

                } else {
                    end.add(Calendar.DAY_OF_YEAR, 1);
                    begin.add(Calendar.DAY_OF_YEAR, 1);
                }

                long dayBegin = end.getTimeInMillis() - now.getTimeInMillis();
                long nightEnd = begin.getTimeInMillis() - now.getTimeInMillis();
                extra.putBoolean("job_tag_auto_night", false);
                //当现在已经是白天模式，白天开始时间和夜间开始时间的范围范围
                new JobRequest.Builder("job_tag_auto_night")
                        .setExecutionWindow(dayBegin, nightEnd)
                        .setRequirementsEnforced(true)
                        .setExtras(extra)
                        .setUpdateCurrent(true)
                        .build()
                        .schedule();
            }
        } else {
            // Without nightMode the window opens after 1 s. Between 08:30 and 22:30 it targets day
            // and closes at 22:30; at 12:00 that is 10.5 h away.
            if (now.after(end) && now.before(begin)) {
                long nightBegin = begin.getTimeInMillis() - now.getTimeInMillis();
                extra.putBoolean("job_tag_auto_night", false);
                new JobRequest.Builder("job_tag_auto_night")
                        .setExecutionWindow(1000L, nightBegin)
                        .setRequirementsEnforced(true)
                        .setExtras(extra)
                        .setUpdateCurrent(true)
                        .build()
                        .schedule();
            } else if (now.after(begin) && now.after(end)) {
                // After 22:30 the target is night, and the window closes at today's 08:30 plus 24
                // h; at 23:00 that is 9.5 h away.
                long dayBegin = (end.getTimeInMillis() + TimeUnit.HOURS.toMillis(24)) - now.getTimeInMillis();
                extra.putBoolean("job_tag_auto_night", true);
                new JobRequest.Builder("job_tag_auto_night")
                        .setExecutionWindow(1000L, dayBegin)
                        .setRequirementsEnforced(true)
                        .setExtras(extra)
                        .setUpdateCurrent(true)
                        .build()
                        .schedule();
            } else if (now.before(begin) && now.before(end)) {
                // Before 08:30 the target is night, and the window closes at today's 08:30; at
                // 07:00 that is 1.5 h away.
                long dayBegin = end.getTimeInMillis()  - now.getTimeInMillis();
                extra.putBoolean("job_tag_auto_night", true);
                new JobRequest.Builder("job_tag_auto_night")
                        .setExecutionWindow(1000L, dayBegin)
                        .setRequirementsEnforced(true)
                        .setExtras(extra)
                        .setUpdateCurrent(true)
                        .build()
                        .schedule();
            }

        }
    }

}
