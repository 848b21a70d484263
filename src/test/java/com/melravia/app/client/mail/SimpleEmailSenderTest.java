package com.melravia.app.client.mail;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.common.io.ByteStreams;
import com.melravia.app.client.StubServers;
import com.melravia.pay24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.UUID;

/**
 * The one-time PIN mail reaches the stand-in mail service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleEmailSenderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pinMailReachesTheMailService() throws Exception {
        StubServers.start(context);
        String pin = "Your one-time PIN is " + UUID.randomUUID();

        new SimpleEmailSender(context.getString(R.string.url_mail_server)).record("demo@example.com", "PIN reset", pin);

        String outbox = new String(ByteStreams.toByteArray(new URL(context.getString(R.string.url_mail_server)).openStream()), "UTF-8");
        assertTrue(outbox.contains(pin));
    }

}
