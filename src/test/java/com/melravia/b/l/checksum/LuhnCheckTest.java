package com.melravia.b.l.checksum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melravia.pay24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LuhnCheckTest {

    @Test
    public void acceptsOnlyNumbersWithTheRightCheckDigit() {
        assertEquals("com.melravia.pay24", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals("Pay24", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertTrue(LuhnCheck.isValid("4111111111111111"));
        assertTrue(LuhnCheck.isValid("79927398713"));
        assertFalse(LuhnCheck.isValid("4111111111111112"));
    }
}
