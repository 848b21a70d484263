/*
 * Receives the retry alarm and re-enqueues registration work with the retry count carried in the
 * alarm's intent. scheduleRetryAlarm sets that alarm ten minutes ahead on the elapsed-realtime
 * clock, which wakes the device.
 */
package com.lanberel.pay24.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

public class RegistrationAlarmReceiver extends BroadcastReceiver {
    private static final String RETRY_COUNT_EXTRA = RegistrationAlarmReceiver.class.getName() + ".retryCount";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, the first attempt.
        int retryCount = intent.getIntExtra(RETRY_COUNT_EXTRA, 0);
        Log.i("Pay24", "Alarm activated. Retry count: " + retryCount);
        if (retryCount >= 0) {
            RegistrationService.enqueueRetry(context, retryCount);
        } else {
            RegistrationService.enqueueRetry(context, retryCount);
        }
    }

    public static void scheduleRetryAlarm(Context context, int retryCount) {
        Log.d("Pay24", "Setting retry alarm (Retry count " + retryCount + ")");
        Intent intent = new Intent(context, RegistrationAlarmReceiver.class);
        intent.putExtra(RETRY_COUNT_EXTRA, retryCount);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first clears any earlier alarm for the same intent, so at most one retry is
        // pending. For counts above 3 that cancel is all that happens, so counts 0 to 3 schedule a
        // retry and 4 stops retries.
        alarmManager.cancel(pendingIntent);

        if (retryCount > 3) {
            return;
        }
        // Retry in ten minutes.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 600000L, pendingIntent);
    }

}
