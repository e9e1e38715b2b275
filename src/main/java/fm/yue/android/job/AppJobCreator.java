/*
 * Maps a job tag to a new job for JobManager. The read-alert and auto-night tags each get a fresh
 * instance on every call, and any other tag yields null.
 */
package fm.yue.android.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class AppJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        Job job;
        switch (tag) {
            case "job_tag_read_alert": {
                job = new ReadAlertJob();
                break;
            }
            case "job_tag_auto_night": {
                job = new AutoNightJob();
                break;
            }
            default:
                job = null;
                break;
        }
        return job;
    }
}
