package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.core.content.ContextCompat;

import velbetra.pillstime._logic.BroadcastReceiver.NotificationJobService;

/**
 * Schedules a daily, persisted notification update job with the JobScheduler.
 * The job runs only while the phone is charging.
 */
public class NotificationJobScheduler {

  public static void schedule(Context context) {
    ComponentName serviceName = new ComponentName(context, NotificationJobService.class);

    // Schedule the job.
    JobScheduler scheduler = ContextCompat.getSystemService(context, JobScheduler.class);
    // Any earlier job with this id is cancelled first, so repeated calls leave one scheduled job.
    scheduler.cancel(JOB_ID);

    JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, serviceName);
    // A persisted job survives reboot, which needs the RECEIVE_BOOT_COMPLETED permission.
    builder.setPersisted(true);

    builder.setRequiresCharging(true);

    // Every ms * 1s * 60s * 60m * 24h = every day
    builder.setPeriodic(1000 * 60 * 60 * 24);

    // The period is 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an int.
    scheduler.schedule(builder.build());
  }

  // Id of the notification update job.
  private static final int JOB_ID = 0;
}
