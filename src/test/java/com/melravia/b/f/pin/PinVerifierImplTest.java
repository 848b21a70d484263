package com.melravia.b.f.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.injection.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The PIN saved by the app's PinCreationService is checked by its PinVerifier, which counts
 * down three attempts and reports each result on the app's bus.
 */
@RunWith(RobolectricTestRunner.class)
public class PinVerifierImplTest {

    @Test
    public void wrongPinsCountDownAndTheRightOneResetsTheAttempts() throws Exception {
        TestApps.resetPinManager();
        ProviderComponent graph = ((BaseApplication) RuntimeEnvironment.getApplication()).getSubComponent();
        TestApps.storePin(graph, "2468");

        assertEquals("2", verify(graph, "1111"));
        assertLastLogin(false);
        assertEquals("1", verify(graph, "1357"));
        assertEquals("true", verify(graph, "2468").substring(0, 4));
        assertLastLogin(true);
        assertEquals(3, graph.getPreferences().getRemainingAttempts());
    }

    private static String verify(ProviderComponent graph, String pin) throws InterruptedException {
        final String[] outcome = new String[1];
        graph.getPinVerifier().verifyPin(new PinVerifier.PinVerifyCallback() {
            @Override
            public void onResult(boolean result) {
                outcome[0] = "true:" + result;
            }

            @Override
            public void onAttemptsLeft(int remainingAttempts) {
                outcome[0] = String.valueOf(remainingAttempts);
            }
        }, pin.toCharArray());
        TestApps.await(() -> outcome[0] != null);
        return outcome[0];
    }

    private static void assertLastLogin(boolean success) throws InterruptedException {
        // the result is posted on the bus after the callback; the bus delivers it on the main thread
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        AnswersEvent last = Answers.getInstance().events.get(Answers.getInstance().events.size() - 1);
        assertTrue(last instanceof LoginEvent);
        assertEquals(success, last.attributes.get("success"));
    }
}
