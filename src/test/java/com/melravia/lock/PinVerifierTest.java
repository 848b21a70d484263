package com.melravia.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melravia.codec.PinHasher;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.dao.PrefsSecretStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The PIN hash and the failed-attempt count live in the preference file "u".
 */
@RunWith(RobolectricTestRunner.class)
public class PinVerifierTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wrongPinsUseUpThreeAttemptsAndTheRightPinRestoresThem() {
        final PreferenceStore store = new PrefsSecretStore(context);
        store.setText(PinHasher.hash("1357".toCharArray(), PinHasher.generateSalt(6)));
        PinVerifier verifier = new PinVerifier();
        PinVerifierMembersInjector.create(() -> store).injectMembers(verifier);

        assertEquals(3, verifier.getRemainingAttempts());
        assertFalse(verifier.verify("0000".toCharArray(), true));
        // a check without updating attempts leaves the count alone
        assertFalse(verifier.verify("1111".toCharArray(), false));
        assertEquals(2, verifier.getRemainingAttempts());
        assertFalse(verifier.verify("2222".toCharArray(), true));
        assertFalse(verifier.verify("3333".toCharArray(), true));
        assertEquals(0, verifier.getRemainingAttempts());
        assertEquals(3, new PrefsSecretStore(context).getCount());

        assertTrue(verifier.verify("1357".toCharArray(), true));
        assertEquals(3, verifier.getRemainingAttempts());
    }
}
