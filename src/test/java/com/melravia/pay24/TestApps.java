package com.melravia.pay24;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.TmuApplication;
import com.lanberel.pay24.registration.RegistrationService;
import com.melravia.app.client.StubServers;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.common.exception.PaymentException;
import com.melravia.items.AccountRecorder;
import com.melravia.items.DetailLoader;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Quote;
import com.melravia.model.PaymentMethod;
import com.melravia.model.TextPair;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;
import com.melravia.pay24.ui.topup.account.AccountPanelView;
import com.melravia.purchase.ReceiptLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.joda.money.Money;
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

    /**
     * Stores a top-up account (of a provider with a "default" balance) of the stand-in top-up
     * server's "demo" login as the account config screen does, without its balances; returns its id.
     */
    public static long recordTopupAccount(ProviderComponent graph, String provider, String cardNumber)
            throws Exception {
        PaymentRequest request = graph.getTypeCatalog().findByName(provider);
        Account2 account = new Account2(request);
        account.setName(provider + " card");
        account.setCredentials(new TextPair().withPrimary("demo").withSecondary("demo1234"));
        account.setProperty("cardNumber", cardNumber);
        account.getLot("default").setValue(request.getPaymentMethod("default").findActiveStep().getDefaultValue());
        final boolean[] done = {false};
        graph.getAccountRecorder().recordAccount(account, new AccountRecorder.Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(PaymentException e) {
                throw new AssertionError(e);
            }
        });
        await(() -> done[0]);
        return account.getId();
    }

    /**
     * Stores a top-up account as recordTopupAccount does, with its balance enabled as the account
     * config screen enables a new account's first balance, so the home screen shows it.
     */
    public static long recordShownTopupAccount(ProviderComponent graph, String provider, String cardNumber)
            throws Exception {
        long id = recordTopupAccount(graph, provider, cardNumber);
        Account2 account = graph.getEntryStore().findById(id);
        account.getLot("default").setEnabled(true);
        graph.getEntryStore().merge(account);
        return id;
    }

    /** Opens the activity that the manifest marks MAIN/LAUNCHER, the home screen, as the launcher does. */
    public static AccountListActivity_ launchHome(Context app) throws ClassNotFoundException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo home = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        return (AccountListActivity_) Robolectric.buildActivity(Class.forName(home.name).asSubclass(Activity.class),
                launch.setClassName(home.packageName, home.name)).setup().get();
    }

    /**
     * The first balance row of the home screen's top-up account at index account, once the row is
     * laid out with a width, shown and tells an amount, and its panel is idle (Refresh shown).
     */
    public static View shownBalance(AccountListActivity_ home, int account) throws InterruptedException {
        await(() -> {
            View row = home.findBalanceView(account, 0);
            View panel = row;
            while (panel != null && !(panel instanceof AccountPanelView)) {
                panel = (View) panel.getParent();
            }
            return panel != null && row.getWidth() > 0 && row.isShown()
                    && ((TextView) row.findViewById(R.id.tv_balance_name)).getText().toString().startsWith("$")
                    && panel.findViewById(R.id.btn_account_refresh).getVisibility() == View.VISIBLE;
        });
        return home.findBalanceView(account, 0);
    }

    /** The stored money balance of a top-up account, or null when none is stored. */
    public static Money storedBalance(ProviderComponent graph, long accountId, String balanceId) throws Exception {
        final Quote[] quote = new Quote[1];
        graph.getDetailLoader().loadDetail(accountId, new DetailLoader.Callback() {
            @Override
            public void onLoaded(Quote detail) {
                quote[0] = detail;
            }

            @Override
            public void onError(PaymentException e) {
                throw new AssertionError(e);
            }
        });
        await(() -> quote[0] != null);
        MoneyAccount balance = (MoneyAccount) quote[0].getRegistry().findGroup(balanceId);
        return balance != null ? balance.totalAvailable() : null;
    }

    /** Adds a card to the wallet as the card form does. */
    public static void storeCard(ProviderComponent graph, String name, int expiryYear) throws Exception {
        PaymentMethod card = new PaymentMethod();
        card.setName(name);
        card.setCardType(PaymentMethod.CardType.VISA);
        card.setMaskedNumber("J DEMO");
        card.setHolder("4111111111111111");
        card.setExpiryMonthAndYear(11, expiryYear);
        card.setToken("123");
        final boolean[] done = new boolean[1];
        graph.getReceiptLoader().loadReceipt(new ReceiptLoader.Callback() {
            @Override
            public void onSuccess(PaymentMethod receipt) {
                done[0] = true;
            }

            @Override
            public void onError(PaymentException e) {
                throw new AssertionError(e);
            }
        }, card);
        await(() -> done[0]);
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
