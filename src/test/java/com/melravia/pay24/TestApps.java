package com.melravia.pay24;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.TmuApplication;
import com.lanberel.pay24.registration.RegistrationService;
import com.melravia.app.client.StubServers;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.common.exception.PaymentException;
import com.melravia.pay24.component.ProviderComponent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up for tests that run the app's graph.
 */
public final class TestApps {

    private TestApps() {
    }

    /**
     * PinManager keeps one instance per process and takes its cryptographer once; each test runs a
     * new app in the same JVM, so the instance is dropped before the test builds its graph.
     */
    public static void resetPinManager() throws Exception {
        Field instance = PinManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The app with a new graph, its user registered on the stand-in servers by the registration
     * work the app queues at start (run here at once), and unlocked.
     */
    public static TmuApplication registeredApp() throws Exception {
        resetPinManager();
        TmuApplication app = (TmuApplication) RuntimeEnvironment.getApplication();
        StubServers.start(app);
        Method work = RegistrationService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(RegistrationService.class).create().get(),
                new Intent(RegistrationService.ACTION_PERFORM_WHATS_NEEDED));
        app.getSubComponent().getConfigService().unlock();
        return app;
    }

    /** Stores a PIN as the setup screen does. */
    public static void storePin(ProviderComponent graph, String pin) throws Exception {
        final boolean[] saved = {false};
        graph.getPinCreationService().checkPin(pin.toCharArray(), new PinCreationService.PinCheckCallback() {
            @Override
            public void onSuccess() {
                saved[0] = true;
            }

            @Override
            public void onError(PaymentException e) {
                throw new AssertionError(e);
            }
        });
        await(() -> saved[0]);
        graph.getSettings().loadPreferences();
    }

    /** Runs the main looper, its clock included, until done holds; fails after 20 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
