package com.melravia.validity;

import static org.junit.Assert.assertEquals;

import com.melravia.common.repository.Tables;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.InstantItem;
import com.melravia.ledger.model.Item;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.MoneyItem;
import com.melravia.ledger.model.Period;
import com.melravia.ledger.model.Registry;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DefaultValidityCalculatorTest {

    private final DefaultValidityCalculator calculator = new DefaultValidityCalculator();
    private Account2 myki;

    @Before
    public void setUp() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 1, 12, 0, 0).getMillis());
        myki = new Account2(Tables.requestParams());
        myki.getLot("mykiMoney").withEnabled(true).setThreshold(1000L);
        myki.getLot("mykiPass").withEnabled(true).setThreshold(7L);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static MoneyAccount money(long cents) {
        return new MoneyAccount("mykiMoney").add2(new MoneyItem().status(Item.Status.AVAILABLE).flag(true)
                .setMoney(Money.ofMinor(CurrencyUnit.AUD, cents)));
    }

    private static Period pass(DateTime expiry) {
        return new Period("mykiPass").addInstant(new InstantItem().status(Item.Status.AVAILABLE).flag(true)
                .setInstantValue(expiry));
    }

    @Test
    public void moneyMarginIsTheBalanceAboveTheThreshold() {
        assertEquals(1750, calculator.remainingMinutes(myki, money(2750)));
        assertEquals(Integer.MIN_VALUE, calculator.remainingMinutes(myki, money(0)));
    }

    @Test
    public void passMarginIsTheTimeLeftBeyondTheThresholdDays() {
        assertEquals(3 * 24 * 60, calculator.remainingMinutes(myki, pass(DateTime.now().plusDays(10))));
        assertEquals(Integer.MIN_VALUE, calculator.remainingMinutes(myki, pass(DateTime.now().minusDays(1))));
    }

    @Test
    public void disabledBalancesHaveNoRequirementAndTheRegistryTakesTheSmallest() {
        myki.getLot("mykiPass").setEnabled(false);
        assertEquals(Integer.MAX_VALUE, calculator.remainingMinutes(myki, pass(DateTime.now().minusDays(1))));
        Registry registry = Registry.of(Arrays.<ItemGroup>asList(money(1200), pass(DateTime.now().minusDays(1))));
        assertEquals(200, calculator.minRemaining(myki, registry));
    }
}
