package com.melravia.pay24.ui.history.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lanberel.pay24.PurchaseHistoryFragment;
import com.lanberel.pay24.PurchaseHistoryProvider;
import com.lanberel.pay24.TmuApplication;
import com.lanberel.pay24.ui.PurchaseEventViewActivity_;
import com.melravia.pay24.TestApps;
import com.melravia.ledger.model.Contract;
import com.melravia.model.Payment;
import com.melravia.payment.model.OrderDetails;
import com.melravia.pay24.R;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.history.detail.PurchaseDetailActivity_;

import java.util.function.BooleanSupplier;

import org.joda.money.Money;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The purchase history lists the recorded top-ups and invoice payments and shares a date
 * range of them as a CSV file from the history provider.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private TmuApplication app;
    private ProviderComponent graph;
    private HistoryActivity_ activity;

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        app = (TmuApplication) RuntimeEnvironment.getApplication();
        graph = app.getSubComponent();
        graph.getConfigService().unlock();
        // created at process start from the manifest
        Robolectric.setupContentProvider(PurchaseHistoryProvider.class, app.getString(R.string.purchase_provider_host));

        Contract topup = new Contract();
        topup.setLabel("Opal");
        topup.setErrorMessage("Opal card");
        record(topup, DateTime.now().minusDays(2));
        OrderDetails invoicePayment = new OrderDetails();
        invoicePayment.setFirst("INV-1");
        invoicePayment.setThird("ACC-1");
        record(invoicePayment, DateTime.now().minusDays(1));
    }

    @Test
    public void listsThePurchasesAndSharesARangeAsCsv() throws Exception {
        final ListView list = openHistory().getView().findViewById(android.R.id.list);
        await(() -> list.getAdapter().getCount() == 2);

        openHistoryFragment().onOptionsItemSelected(new RoboMenuItem(R.id.mi_purchase_history_share));
        DatePickerDialog from = awaitDatePicker(null);
        from.updateDate(2024, 0, 1);
        from.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitDatePicker(from).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri csv = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", csv.getScheme());
        assertEquals(app.getString(R.string.purchase_provider_host), csv.getAuthority());
        assertEquals("history", csv.getPathSegments().get(0));
        assertTrue(csv.getLastPathSegment().endsWith(".csv"));
    }

    @Test
    public void aTopUpRowOpensTheEventAndAnInvoicePaymentRowItsDetail() throws Exception {
        final ListView list = openHistory().getView().findViewById(android.R.id.list);
        await(() -> list.getAdapter().getCount() == 2);

        // newest first: the invoice payment, then the top-up
        Payment payment = (Payment) list.getAdapter().getItem(0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(payment.getPaymentId().longValue(), detail.getLongExtra("purchaseId", -1));

        Payment topup = (Payment) list.getAdapter().getItem(1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseEventViewActivity_.class.getName(), event.getComponent().getClassName());
        assertEquals(topup.getPaymentId().longValue(), event.getLongExtra("eventId", -1));
    }

    private void record(Payment payment, DateTime at) throws Exception {
        payment.setEndDate(at);
        payment.setAmount(Money.parse("AUD 20.00"));
        payment.setMerchantRef("REF-" + at.getMillis());
        payment.setState(Payment.PaymentState.SUCCEEDED);
        graph.getDateRangeRepository().insert(payment);
    }

    private PurchaseHistoryFragment openHistory() {
        activity = Robolectric.buildActivity(HistoryActivity_.class).setup().get();
        return openHistoryFragment();
    }

    private PurchaseHistoryFragment openHistoryFragment() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PurchaseHistoryFragment) {
                return (PurchaseHistoryFragment) fragment;
            }
        }
        throw new AssertionError("no history list");
    }

    private static DatePickerDialog awaitDatePicker(final Dialog previous) throws Exception {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof DatePickerDialog && dialog != previous && dialog.isShowing();
        });
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
