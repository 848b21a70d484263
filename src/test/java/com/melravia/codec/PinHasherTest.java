package com.melravia.codec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinHasherTest {

    @Test
    public void storedHashMatchesOnlyItsPin() {
        String stored = PinHasher.hash("4817".toCharArray(), PinHasher.generateSalt(6));
        assertTrue(PinHasher.matches("4817".toCharArray(), stored));
        assertFalse(PinHasher.matches("4818".toCharArray(), stored));
    }

    @Test
    public void freshSaltGivesADifferentHashForTheSamePin() {
        char[] pin = "1234".toCharArray();
        assertNotEquals(PinHasher.hash(pin, PinHasher.generateSalt(6)), PinHasher.hash(pin, PinHasher.generateSalt(6)));
    }

    @Test
    public void textThatIsNoHashNeverMatches() {
        assertFalse(PinHasher.matches("1234".toCharArray(), "1234"));
        assertFalse(PinHasher.matches("1234".toCharArray(), "zz:zz"));
    }
}
