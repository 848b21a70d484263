package com.lanberel.pay24;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.lanberel.pay24.registration.RegistrationService;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Boot and an app update queue the registration work.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootAndPackageReplacedQueueTheRegistration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // JobIntentService keeps its queues for the process; they are bound again to this app's scheduler
        Field queues = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        queues.setAccessible(true);
        ((Map<?, ?>) queues.get(null)).clear();

        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            // the app start has queued it already
            jobs.cancelAll();
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();

            JobInfo job = jobs.getAllPendingJobs().get(0);
            assertEquals(RegistrationService.class.getName(), job.getService().getClassName());
        }
    }
}
