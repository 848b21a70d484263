package com.melravia.app.client.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.melravia.app.client.StubServers;
import com.melravia.app.client.driver.DriverMembersInjectorFactory;
import com.melravia.app.client.transport.IdentityConfig;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.ResponseException;
import com.melravia.common.repository.Tables;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Adjustment;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Limit;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.Query2;
import com.melravia.ledger.model.Statement;
import com.melravia.model.Bill;
import com.melravia.model.Payment;
import com.melravia.model.PaymentMethod;
import com.melravia.model.TextPair;
import com.melravia.pay24.R;
import com.melravia.service.TopupNotifier;

import org.joda.money.Money;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The top-up client against the stand-in top-up server: account lookup, balances, and a purchase
 * that is confirmed, then changes the balance and is logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopupAccountClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private String[] user;
    private TopupAccountClientImpl client;

    @Before
    public void setUp() throws Exception {
        user = StubServers.registerUser(context);
        client = new TopupAccountClientImpl();
        final byte[] key = StubServers.clientKey(context);
        TopupAccountClientImpl_MembersInjector.create(() -> context.getString(R.string.url_topup_server),
                () -> user[0], () -> user[1], () -> key, IdentityConfig::new, () -> "2710",
                () -> DriverMembersInjectorFactory.create(() -> () -> true, () -> null, () -> key))
                .injectMembers(client);
    }

    private static Account2 myki(String password) {
        Account2 account = new Account2(Tables.requestParams());
        account.setId(7L);
        account.setCredentials(new TextPair().withPrimary("demo").withSecondary(password));
        account.setProperty("cardNumber", "308425012345678");
        return account;
    }

    private static PaymentMethod card() {
        PaymentMethod card = new PaymentMethod();
        card.setCardType(PaymentMethod.CardType.VISA);
        card.setMaskedNumber("J DEMO");
        card.setHolder("4111111111111111");
        card.setExpiryMonthAndYear(11, 2031);
        card.setToken("123");
        return card;
    }

    private Money available(Account2 account) {
        Events events = new Events();
        client.subscribePurchases(account, events);
        return ((MoneyAccount) events.balances.iterator().next()).totalAvailable();
    }

    private Limit registered(Account2 account) throws Exception {
        Limit registration = new Limit();
        StubServers.registrationClient(context, user[0], user[1])
                .startPayment(registration, account, account.getCredentials());
        return registration;
    }

    @Test
    public void loginListsTheAccountsFound() {
        Events events = new Events();
        client.subscribeBalances(myki("demo1234"), events);

        assertTrue(events.finished);
        assertEquals(2, events.items.size());
        Query2 first = events.items.iterator().next();
        assertEquals("Main card", first.getLabel());
        assertEquals("308425012345678", first.getId());
    }

    @Test
    public void balancesAndStoredCardsArriveWithProgress() {
        Events events = new Events();
        client.subscribePurchases(myki("demo1234"), events);

        assertTrue(events.finished);
        assertEquals(Integer.valueOf(1000), events.progress.get(events.progress.size() - 1));
        assertEquals(2, events.balances.size());
        assertEquals(PaymentMethod.CardType.VISA, events.cards.iterator().next().getCardType());
    }

    @Test
    public void confirmedPurchaseTopsUpTheBalanceAndIsLogged() throws Exception {
        final Account2 account = myki("demo1234");
        Limit registration = registered(account);
        Money before = available(account);
        String token = UUID.randomUUID().toString();
        Events events = new Events() {
            @Override
            public void onStatus(Account2 a, String confirmId, Long total) {
                super.onStatus(a, confirmId, total);
                client.setAutoRenew(a, confirmId, true);
            }
        };

        client.submitPurchase(account, registration, token, "mykiMoney", Collections.<String, String>emptyMap(), 500,
                card(), events);

        assertEquals(Long.valueOf(500), events.total);
        assertTrue(events.adjustment.getEnabled());
        assertEquals(before.plusMinor(500), ((MoneyAccount) events.balances.iterator().next()).totalAvailable());
        Statement logged = client.getPurchaseRecord(account, registration, token);
        assertEquals(Payment.PaymentState.SUCCEEDED, logged.getKind());
        assertEquals(events.adjustment.getName(), logged.getTitle());
    }

    @Test
    public void declinedConfirmCancelsThePurchase() throws Exception {
        final Account2 account = myki("demo1234");
        Limit registration = registered(account);
        Money before = available(account);
        String token = UUID.randomUUID().toString();
        Events events = new Events() {
            @Override
            public void onStatus(Account2 a, String confirmId, Long total) {
                client.setAutoRenew(a, confirmId, false);
            }
        };

        client.submitPurchase(account, registration, token, "mykiMoney", Collections.<String, String>emptyMap(), 500,
                card(), events);

        assertEquals("CANCELLED", ((ResponseException) events.error).getDetail());
        assertEquals(before, available(account));
        assertEquals(Payment.PaymentState.CANCELLED, client.getPurchaseRecord(account, registration, token).getKind());
    }

    @Test
    public void wrongPasswordIsAnError() {
        Events events = new Events();
        client.subscribePurchases(myki("wrong"), events);

        assertEquals("AuthError", ((ResponseException) events.error).getDetail());
        assertTrue(events.balances.isEmpty());
    }

    @Test
    public void noPurchaseToLookUpIsAnError() throws Exception {
        Account2 account = myki("demo1234");
        try {
            client.getPurchaseRecord(account, registered(account), "none");
            fail();
        } catch (Exception e) {
            assertEquals(404, ((ResponseException) e).getStatusCode());
        }
    }

    /** Records what the client reports through each kind of callback. */
    private static class Events implements TopupNotifier.ResultCallback, TopupNotifier.BalanceCallback,
            TopupNotifier.PurchaseCallback {
        final List<Integer> progress = new ArrayList<Integer>();
        Collection<Query2> items = new ArrayList<Query2>();
        Collection<ItemGroup> balances = new ArrayList<ItemGroup>();
        Collection<Bill> cards = new ArrayList<Bill>();
        Long total;
        Adjustment adjustment;
        PaymentException error;
        boolean finished;

        @Override
        public void onItems(Account2 account, Collection<Query2> items) {
            this.items = items;
        }

        @Override
        public void onFinished(Account2 account) {
            finished = true;
        }

        @Override
        public void onStart(Account2 account) {
        }

        @Override
        public void onFailure(Account2 account, PaymentException error) {
            this.error = error;
        }

        @Override
        public void onProgress(Account2 account, Integer progress, String status) {
            this.progress.add(progress);
        }

        @Override
        public void onComplete(Account2 account) {
            finished = true;
        }

        @Override
        public void onBalances(Account2 account, Collection<ItemGroup> group) {
            balances = group;
        }

        @Override
        public void onStoredCards(Account2 account, Collection<Bill> items) {
            cards = items;
        }

        @Override
        public void onError(Account2 account, PaymentException error) {
            this.error = error;
        }

        @Override
        public void onCancel(Account2 account) {
        }

        @Override
        public void onResult(Account2 account, Adjustment adjustment) {
            this.adjustment = adjustment;
        }

        @Override
        public void onStatus(Account2 account, String confirmId, Long total) {
            this.total = total;
        }
    }

}
