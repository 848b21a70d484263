package com.melravia.common.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.melravia.domain.storage.TypeCatalogImpl;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Period;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderCatalogueTest {

    private final TypeCatalog catalog = new TypeCatalogImpl(DatabaseTables.all());

    @Test
    public void mykiHasAMoneyBalanceAndAPassAndACardNumber() {
        PaymentRequest myki = catalog.findByName("Myki");
        assertEquals(MoneyAccount.class, myki.getPaymentMethod("mykiMoney").getHandlerClass());
        assertEquals(Period.class, myki.getPaymentMethod("mykiPass").getHandlerClass());
        assertNotNull(myki.getPropertyById("cardNumber"));
        assertNotNull(myki.getPaymentMethod("mykiMoney").findActiveStep());
    }

    @Test
    public void everyProviderTheFormatterNamesBannersForIsKnownByName() {
        for (String name : new String[] {"Myki", "CityLink", "EastLink", "RtaEToll", "Opal", "Translink"}) {
            assertEquals(name, catalog.findByName(name).getName());
        }
        assertNull(catalog.findByName("Linkt"));
    }

    @Test
    public void aNewAccountGetsOneBalanceSettingPerPaymentMethod() {
        Account2 account = new Account2(catalog.findByName("Myki"));
        assertEquals("mykiPass", account.getLot("mykiPass").getName());
        assertEquals(2, account.getAttributes().size());
        assertEquals("registered", account.getValidation().getName());
    }
}
