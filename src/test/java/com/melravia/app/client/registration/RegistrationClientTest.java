package com.melravia.app.client.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.melravia.app.client.StubServers;
import com.melravia.common.exception.ResponseException;
import com.melravia.common.repository.Tables;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Limit;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.Period;
import com.melravia.ledger.model.Summary;
import com.melravia.model.PaymentMethod;
import com.melravia.model.TextPair;
import com.melravia.payment.profile.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Iterator;
import java.util.List;

/**
 * The registration client against the stand-in registration server: users and their top-up
 * accounts, whose status the server reads from the provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private String[] user;
    private RegistrationClientImpl client;

    @Before
    public void setUp() throws Exception {
        user = StubServers.registerUser(context);
        client = StubServers.registrationClient(context, user[0], user[1]);
    }

    private static Account2 myki() {
        Account2 account = new Account2(Tables.requestParams());
        account.setProperty("cardNumber", "308425012345678");
        account.putLot("mykiMoney", new Lot().withName("mykiMoney").withThreshold(500L));
        return account;
    }

    private static TextPair login(String password) {
        return new TextPair().withPrimary("demo").withSecondary(password);
    }

    @Test
    public void registeredAccountReportsTheProvidersBalances() throws Exception {
        Limit registration = new Limit();
        String key = client.startPayment(registration, myki(), login("demo1234"));

        assertEquals(key, registration.getKey());
        List<Summary> accounts = client.listProgressItems();
        assertEquals(1, accounts.size());
        Summary status = accounts.get(0);
        assertEquals(key, status.getAccountKey());
        assertTrue(status.isAuthSuccess());
        Iterator<ItemGroup> groups = status.getAccounts().iterator();
        assertTrue(((MoneyAccount) groups.next()).totalAvailable().isPositive());
        assertTrue(groups.next() instanceof Period);
        assertEquals(PaymentMethod.CardType.VISA, status.getStoredBills().iterator().next().getCardType());
    }

    @Test
    public void correctedPasswordLogsInAtTheNextSync() throws Exception {
        Limit registration = new Limit();
        client.startPayment(registration, myki(), login("wrong"));
        assertFalse(client.listProgressItems().get(0).isAuthSuccess());

        client.retryPayment(registration, myki(), login("demo1234"));
        assertTrue(client.listProgressItems().get(0).isAuthSuccess());
    }

    @Test
    public void cancelledAccountIsNoLongerListed() throws Exception {
        Limit registration = new Limit();
        client.cancel(client.startPayment(registration, myki(), login("demo1234")));
        assertTrue(client.listProgressItems().isEmpty());
    }

    @Test
    public void userUpdateIsAccepted() throws Exception {
        UserProfile profile = new UserProfile();
        profile.setFirstName(user[0]);
        profile.setEmail("new@example.com");
        client.confirm(profile);
    }

    @Test
    public void cancellingAnUnknownAccountIsAnError() throws Exception {
        try {
            client.cancel("no-such-account");
            fail();
        } catch (ResponseException e) {
            assertEquals(404, e.getStatusCode());
        }
    }

    @Test
    public void requestsSignedWithAnotherTokenAreRefused() throws Exception {
        RegistrationClientImpl stranger = StubServers.registrationClient(context, user[0], "0123456789abcdef0123456789abcdef");
        try {
            stranger.listProgressItems();
            fail();
        } catch (Exception e) {
            assertEquals(401, ((ResponseException) e).getStatusCode());
        }
    }

}
