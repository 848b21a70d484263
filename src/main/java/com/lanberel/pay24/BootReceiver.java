/*
 * On boot, logs that the receiver ran and asks RegistrationService to enqueue a registration retry
 * with argument 0. PackageReplacedReceiver subclasses it to reuse the same handling.
 */
package com.lanberel.pay24;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanberel.pay24.registration.RegistrationService;

/** Receiver that handles the boot completed notification.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("WalletApp", "Boot receiver loaded.");
        RegistrationService.enqueueRetry(context, 0);
    }
}
