package com.melravia.pay24.push;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.model.Details;

/**
 * Firebase Cloud Messaging token kept in the settings row next to the client registration.
 */
public class PushClient implements PushManager {

    static final String TOKEN_TYPE = "FCM";

    SettingsRepository settings;

    Context context;

    @Override
    public boolean isRegistered() {
        Details current = settings.findCurrent();
        return current != null && current.getExtra() != null;
    }

    /**
     * Blocks until Firebase hands out the token, so it must not run on the main thread.
     */
    @Override
    public void refreshToken() throws Exception {
        FirebaseApp.initializeApp(context);
        String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
        settings.putValue(TOKEN_TYPE, token);
    }
}
