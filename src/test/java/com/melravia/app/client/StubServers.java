package com.melravia.app.client;

import android.content.Context;

import com.google.common.io.BaseEncoding;
import com.melravia.app.client.registration.RegistrationClientImpl;
import com.melravia.app.client.registration.RegistrationClientImplMembersInjector;
import com.melravia.app.client.transport.IdentityConfig;
import com.melravia.payment.profile.UserProfile;
import com.melravia.pay24.R;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.util.UUID;

import server.StubServer;

/**
 * Starts the stand-in servers once, on the port the app's url_* strings name and with the app's
 * client key, and registers users through the app's registration client.
 */
public final class StubServers {

    private static boolean started;
    private static StubServer server;

    private StubServers() {
    }

    public static synchronized void start(Context context) throws IOException {
        if (!started) {
            try {
                StubServer stub = new StubServer(context.getString(R.string.ws_client_key));
                stub.start(URI.create(context.getString(R.string.url_registration_server)).getPort());
                server = stub;
            } catch (BindException e) {
                // already serving, started from another test sandbox in this run
            }
            started = true;
        }
    }

    /**
     * Starts the stand-in servers anew, holding only their demo records: every test's app registers
     * as the same user (its device id is made from blank formats), so what one test left on the
     * servers would otherwise meet the next.
     */
    public static synchronized void restart(Context context) throws IOException {
        if (server != null) {
            server.stop();
            server = null;
        }
        started = false;
        start(context);
    }

    /** The client key bytes, decoded from ws_client_key as AppModule.provideClientKeyBytes does. */
    public static byte[] clientKey(Context context) {
        return BaseEncoding.base16().decode(context.getString(R.string.ws_client_key));
    }

    /**
     * Registers a new user as InitialRegistrationTask does.
     *
     * @return the user id and the token the server gave it
     */
    public static String[] registerUser(final Context context) throws Exception {
        start(context);
        UserProfile profile = new UserProfile();
        profile.setFirstName(UUID.randomUUID().toString());
        profile.setEmail("demo@example.com");
        RegistrationClientImpl client = registrationClient(context, null, null);
        return new String[]{profile.getFirstName(), client.startTopup(profile)};
    }

    public static RegistrationClientImpl registrationClient(final Context context, final String userId,
                                                           final String token) {
        RegistrationClientImpl client = new RegistrationClientImpl();
        RegistrationClientImplMembersInjector.create(
                () -> context.getString(R.string.url_registration_server), () -> userId, () -> token,
                () -> clientKey(context), IdentityConfig::new).injectMembers(client);
        return client;
    }

}
