package com.melravia.pay24.push;

import com.google.firebase.messaging.RemoteMessage;
import com.lanberel.pay24.registration.RegistrationService;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.injection.InjectingMessagingService;
import com.melravia.pay24.injection.InjectingMessagingService_MembersInjector;

/**
 * Receives the Firebase token and messages. A new token is stored where PushClient keeps it and
 * the registration work is queued, so the server gets it with the next registration update; a
 * message asks that work to sync the accounts and invoices.
 */
public class PushMessagingService extends InjectingMessagingService<ProviderComponent> {

    SettingsRepository settings;

    @Override
    public ProviderComponent createComponent() {
        ProviderComponent component = getSubComponent();
        InjectingMessagingService_MembersInjector.injectContext(this, component.getAppContext());
        settings = component.getSettingsRepository();
        return component;
    }

    @Override
    public void onNewToken(String token) {
        settings.putValue(PushClient.TOKEN_TYPE, token);
        RegistrationService.enqueueRetry(this, 0);
    }

    /**
     * Sets sync flag bits 1 (accounts) and 2 (invoices) that the registration work reads.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        settings.updateSize(3, 3);
        RegistrationService.enqueueRetry(this, 0);
    }
}
