package com.melravia.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melravia.common.repository.Tables;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Lot;
import com.melravia.model.MoneyValue;
import com.melravia.model.TextPair;
import com.melravia.validation.RequestResult.RequestError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultRequestValidatorTest {

    private final DefaultRequestValidator validator = new DefaultRequestValidator();
    private Account2 account;
    private Lot balance;

    @Before
    public void setUp() {
        account = new Account2(Tables.payments());
        account.setName("Car");
        account.setCredentials(new TextPair().withPrimary("demo").withSecondary("demo1234"));
        balance = account.getLot("default").withEnabled(true).withThreshold(1000L).withValue(new MoneyValue(5000L));
    }

    @Test
    public void acceptsANamedAccountWithCredentialsAndATopupOnTheSteps() {
        assertTrue(validator.convert(account).isNull());
    }

    @Test
    public void checksNicknameAndCredentials() {
        account.setName("");
        assertEquals(RequestError.NICKNAME_LENGTH, validator.convert(account).getValue());
        account.setName("Car");
        account.setCredentials(new TextPair().withPrimary("").withSecondary("demo1234"));
        assertEquals(RequestError.USERNAME_LENGTH, validator.convert(account).getValue());
    }

    @Test
    public void checksThresholdAndDefaultTopupOfEachEnabledBalance() {
        balance.setValue(new MoneyValue(5050L));
        assertEquals(RequestError.DEFAULT_TOPUP_INVALID, validator.convert(account).getValue());
        balance.setValue(new MoneyValue(60000L));
        assertEquals(RequestError.DEFAULT_TOPUP_INVALID, validator.convert(account).getValue());
        balance.setValue(null);
        assertEquals(RequestError.DEFAULT_TOPUP_MISSING, validator.convert(account).getValue());
        balance.setThreshold(0L);
        assertEquals(RequestError.NOTIFICATION_THRESHOLD_INVALID, validator.convert(account).getValue());
        balance.setEnabled(false);
        assertTrue(validator.convert(account).isNull());
    }
}
