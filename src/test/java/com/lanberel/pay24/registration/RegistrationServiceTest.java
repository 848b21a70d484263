package com.lanberel.pay24.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.lanberel.pay24.TmuApplication;
import com.lanberel.pay24.data.model.ClientJsonMapper;
import com.melravia.app.client.StubServers;
import com.melravia.model.Details;
import com.melravia.pay24.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J19: the queued registration work installs the client on the registration server.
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
}
