package com.lanberel.pay24.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * A failed registration task sets the retry alarm ten minutes ahead, at most four times.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationRetryTest {

    private static final String RETRY_COUNT_EXTRA = RegistrationAlarmReceiver.class.getName() + ".retryCount";

    private Context context;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void failedTaskSetsTheNextRetryInTenMinutes() {
        RegistrationService service = Robolectric.buildService(RegistrationService.class).create().get();

        assertTrue(new FixedResultTask(service, 0, 0).execute());
        assertNull(alarms.peekNextScheduledAlarm());

        long now = SystemClock.elapsedRealtime();
        assertEquals(false, new FixedResultTask(service, 2, -3).execute());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(now + 600000L, alarm.triggerAtTime);
        assertEquals(3, shadowOf(alarm.operation).getSavedIntent().getIntExtra(RETRY_COUNT_EXTRA, -1));
    }

    @Test
    public void noRetryAfterTheFourthFailure() {
        RegistrationAlarmReceiver.scheduleRetryAlarm(context, 3);
        assertNotNull(alarms.peekNextScheduledAlarm());

        RegistrationAlarmReceiver.scheduleRetryAlarm(context, 4);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    private static class FixedResultTask extends RegistrationTask {
        private final int result;

        FixedResultTask(RegistrationService service, int retryCount, int result) {
            super(service, retryCount);
            this.result = result;
        }

        @Override
        protected int doWork() {
            return result;
        }
    }
}
