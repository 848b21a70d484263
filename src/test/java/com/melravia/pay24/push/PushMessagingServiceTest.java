package com.melravia.pay24.push;

import static org.junit.Assert.assertEquals;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.RemoteMessage;
import com.lanberel.pay24.registration.RegistrationService;
import com.melravia.model.Details;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.injection.BaseApplication;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push service stores a new token and asks for a sync on a message, each time queueing
 * the registration work.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {

    private ProviderComponent graph;
    private JobScheduler jobs;
    private PushMessagingService service;

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        Context app = RuntimeEnvironment.getApplication();
        graph = ((BaseApplication) app).getSubComponent();
        jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobs.cancelAll();
        // JobIntentService keeps its queues for the process; they are bound again to this app's scheduler
        Field queues = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        queues.setAccessible(true);
        ((Map<?, ?>) queues.get(null)).clear();
        service = Robolectric.buildService(PushMessagingService.class).create().get();
    }

    @Test
    public void newTokenIsStoredAndTheRegistrationQueued() {
        service.onNewToken("fcm-token-1");

        Details settings = graph.getSettingsRepository().findCurrent();
        assertEquals("FCM", settings.getNote());
        assertEquals("fcm-token-1", settings.getExtra());
        assertEquals(RegistrationService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
    }

    @Test
    public void messageAsksForAccountAndInvoiceSync() {
        service.onMessageReceived(new RemoteMessage(new Bundle()));

        assertEquals(3, graph.getSettingsRepository().findCurrent().getCount() & 3);
        assertEquals(RegistrationService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
    }
}
