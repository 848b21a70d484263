package com.lanberel.pay24.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.lanberel.pay24.TmuApplication;
import com.lanberel.pay24.data.model.ClientJsonMapper;
import com.melravia.app.client.StubServers;
import com.melravia.ledger.model.Account2;
import com.melravia.model.Details;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.push.PushMessagingService;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The queued registration work installs the client on the registration server, then registers
 * the stored accounts there and, asked by a push message, syncs their balances and notifies low
 * balances and failed sign-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationServiceTest {

    @Test
    public void queuedWorkRegistersTheClient() throws Exception {
        TestApps.resetPinManager();
        TmuApplication app = (TmuApplication) RuntimeEnvironment.getApplication();
        StubServers.start(app);
        assertNull(app.getSubComponent().getSettingsRepository().findCurrent().getLabel());

        RegistrationService service = Robolectric.buildService(RegistrationService.class).create().get();
        service.onHandleWork(new Intent(RegistrationService.ACTION_PERFORM_WHATS_NEEDED));

        Details settings = app.getSubComponent().getSettingsRepository().findCurrent();
        assertNotNull(settings.getLabel());
        assertEquals(ClientJsonMapper.toJson(service.getRegistrationState().getProfile()), settings.getSubtitle());
        // later calls are signed with the stored token; the server refuses a wrong one
        assertNotNull(app.getAppComponent().getPaymentClient().listProgressItems());
    }

    @Test
    public void pushedSyncStoresTheBalanceAndNotifiesLowAndFailedAccounts() throws Exception {
        TmuApplication app = TestApps.registeredApp();
        ProviderComponent graph = app.getSubComponent();
        long id = TestApps.recordTopupAccount(graph, "Translink", "3085230012345678");
        // the first balance watched with the provider's limit, as the account config screen sets it
        Account2 account = graph.getEntryStore().findById(id);
        account.getLot("default").withEnabled(true).withThreshold(1000L);
        graph.getEntryStore().merge(account);
        // a card the top-up server does not know: its login fails; its balance is watched too
        Account2 failing = graph.getEntryStore().findById(TestApps.recordTopupAccount(graph, "Opal", "3085220099999999"));
        failing.getLot("default").withEnabled(true);
        graph.getEntryStore().merge(failing);

        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage(new Bundle()));
        Robolectric.buildService(RegistrationService.class).create().get()
                .onHandleWork(new Intent(RegistrationService.ACTION_PERFORM_WHATS_NEEDED));

        assertEquals(2, graph.getPaymentClient().listProgressItems().size());
        assertEquals(Money.ofMinor(CurrencyUnit.AUD, 940), TestApps.storedBalance(graph, id, "default"));
        assertEquals(0, graph.getSettingsRepository().findCurrent().getCount() & 3);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification low = notifications.getNotification(2);
        assertEquals("[Translink card] $9.40", low.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Android 12 and later refuse a pending intent that is neither mutable nor immutable
        assertTrue(shadowOf(low.contentIntent).isImmutable());
        // Android 8 and later drop a notification without a channel
        assertEquals("channel_pay24_account_sync", notifications.getNotification(4).getChannelId());
        assertEquals("Opal card", notifications.getNotification(4).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
