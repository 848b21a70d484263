package com.melravia.pay24.ui.topup.payment;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lanberel.pay24.TmuApplication;
import com.melravia.common.exception.PaymentException;
import com.melravia.dao.ResultIterator;
import com.melravia.items.CardBalanceLoader;
import com.melravia.common.executor.Percentage;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Registry;
import com.melravia.model.Bill;
import com.melravia.model.Payment;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;

import java.util.Collection;

import org.joda.money.Money;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A balance of a stored top-up account is topped up from the payment screen with a stored
 * card; the purchase waits for the user's confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupPaymentTest {

    private TmuApplication app;
    private ProviderComponent graph;

    @Before
    public void setUp() throws Exception {
        app = TestApps.registeredApp();
        graph = app.getSubComponent();
        TestApps.storePin(graph, "2468");
        TestApps.storeCard(graph, "Work card", 2031);
        graph.getUserModel().setLastKnownAppVersion(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
    }

    @Test
    public void aConfirmedPurchaseTopsUpTheBalanceAndIsRecorded() throws Exception {
        long id = TestApps.recordShownTopupAccount(graph, "Opal", "3085220012345678");
        TopupPaymentFragment form = openPayment(id);
        Money before = balance(id);

        form.amountInput.setText("20");
        form.payButton.performClick();
        AlertDialog confirm = awaitDialog("The total amount to pay");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitDialog("Top-up done. Your receipt number is T");

        assertEquals(before.plusMajor(20), balance(id));
        assertEquals(Payment.PaymentState.SUCCEEDED, lastPurchase().getState());
    }

    @Test
    public void aDeclinedConfirmationBuysNothing() throws Exception {
        long id = TestApps.recordShownTopupAccount(graph, "Opal", "3085220012345678");
        final TopupPaymentFragment form = openPayment(id);
        Money before = balance(id);

        form.amountInput.setText("20");
        form.payButton.performClick();
        AlertDialog confirm = awaitDialog("The total amount to pay");
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        await(() -> form.payButton.isEnabled());

        refresh(id);
        assertEquals(before, balance(id));
        assertFalse(Payment.PaymentState.SUCCEEDED == lastPurchase().getState());
    }

    @Test
    public void aConfirmationClosedWithBackBuysNothingAndFreesTheForm() throws Exception {
        long id = TestApps.recordShownTopupAccount(graph, "Opal", "3085220012345678");
        final TopupPaymentFragment form = openPayment(id);
        Money before = balance(id);

        form.amountInput.setText("20");
        form.payButton.performClick();
        awaitDialog("The total amount to pay").onBackPressed();
        await(() -> form.payButton.isEnabled());

        refresh(id);
        assertEquals(before, balance(id));
    }

    @Test
    public void anEastLinkTopUpBelowTheMinimumIsRefusedBeforeAnyPurchase() throws Exception {
        TopupPaymentFragment form = openPayment(TestApps.recordShownTopupAccount(graph, "EastLink", "77001234"));

        form.amountInput.setText("30");
        form.payButton.performClick();

        awaitDialog("Please note Eastlink minimum top up has updated to $35.");
        assertEquals(0, graph.getDateRangeRepository().findAllPaged().getCount());
    }

    @Test
    public void aRecreatedPaymentScreenShowsOneForm() throws Exception {
        TestApps.recordShownTopupAccount(graph, "Opal", "3085220012345678");
        AccountListActivity_ home = TestApps.launchHome(app);
        TestApps.shownBalance(home, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();

        TopupPaymentActivity_ activity = Robolectric.buildActivity(TopupPaymentActivity_.class, intent).setup()
                .recreate().get();

        int forms = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopupPaymentFragment) {
                forms++;
            }
        }
        assertEquals(1, forms);
    }

    /** Opens the home screen from the launcher and taps the account's balance once it is shown. */
    private TopupPaymentFragment openPayment(long accountId) throws Exception {
        AccountListActivity_ home = TestApps.launchHome(app);
        TestApps.shownBalance(home, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(accountId, intent.getLongExtra("topupAccountId", -1));
        TopupPaymentActivity_ activity = Robolectric.buildActivity(TopupPaymentActivity_.class, intent).setup().get();
        TopupPaymentFragment form = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopupPaymentFragment) {
                form = (TopupPaymentFragment) fragment;
            }
        }
        final TopupPaymentFragment loaded = form;
        await(() -> loaded.walletSpinner.getSelectedItem() != null && loaded.payButton.isEnabled());
        return form;
    }

    /** Loads the account's balances from the top-up server into the store. */
    private void refresh(long id) throws Exception {
        final boolean[] done = {false};
        graph.getCardBalanceLoader().loadById(id, new CardBalanceLoader.LoaderCallback() {
            @Override
            public void onProgress(Percentage progress, String message) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(PaymentException error) {
                throw new AssertionError(error);
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }

            @Override
            public void onStoredCards(Account2 item, Collection<Bill> categories) {
            }

            @Override
            public void onBalances(Account2 item, Registry accountCategories) {
            }
        });
        await(() -> done[0]);
    }

    private Money balance(long accountId) throws Exception {
        return TestApps.storedBalance(graph, accountId, "default");
    }

    private Payment lastPurchase() throws Exception {
        ResultIterator<Payment> purchases = graph.getDateRangeRepository().findAllPaged();
        assertTrue(purchases.moveToPosition(purchases.getCount() - 1));
        Payment last = purchases.nextResult();
        purchases.close();
        return last;
    }

    /** Waits for an alert whose message starts with the given text. */
    private static AlertDialog awaitDialog(final String message) throws Exception {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
                return false;
            }
            TextView text = dialog.findViewById(android.R.id.message);
            return text != null && text.getText().toString().startsWith(message);
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
