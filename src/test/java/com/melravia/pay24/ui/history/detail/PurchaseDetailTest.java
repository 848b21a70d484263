package com.melravia.pay24.ui.history.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanberel.pay24.TmuApplication;
import com.melravia.pay24.TestApps;
import com.melravia.model.Payment;
import com.melravia.payment.model.OrderDetails;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.invoice.payment.InvoicePaymentActivity_;

import java.util.function.BooleanSupplier;

import org.joda.money.Money;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The detail of an invoice payment from the history shows how it went, and a failed one can
 * be paid again.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDetailTest {

    private TmuApplication app;
    private ProviderComponent graph;

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        app = (TmuApplication) RuntimeEnvironment.getApplication();
        graph = app.getSubComponent();
        graph.getConfigService().unlock();

        PaymentDetails invoice = new PaymentDetails();
        invoice.setCode("INV-CP-1001");
        invoice.setMemo("ACC-7");
        invoice.setNote("Power bill");
        invoice.setAmount(Money.parse("AUD 184.50"));
        graph.getKeyedRepository().insert(invoice);
    }

    @Test
    public void aFailedPaymentIsShownAndRetryOpensThePaymentScreen() throws Exception {
        PaymentStatusFragmentBase detail = open(purchase(Payment.PaymentState.FAILED));

        assertEquals("Failed", detail.paymentStatusText.getText().toString());
        assertEquals("Power bill", detail.accountNameView.getText().toString());
        assertEquals(View.VISIBLE, detail.retryButtonLayout.getVisibility());

        detail.retryButton.performClick();
        Intent payment = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(InvoicePaymentActivity_.class.getName(), payment.getComponent().getClassName());
        assertEquals("INV-CP-1001", payment.getStringExtra("invoiceId"));
        assertEquals("ACC-7", payment.getStringExtra("invoiceAccountId"));
    }

    @Test
    public void aSucceededPaymentOffersNoRetry() throws Exception {
        PaymentStatusFragmentBase detail = open(purchase(Payment.PaymentState.SUCCEEDED));

        assertEquals("Succeeded", detail.paymentStatusText.getText().toString());
        assertEquals(View.GONE, detail.retryButtonLayout.getVisibility());
        assertEquals(View.VISIBLE, detail.viewButtonLayout.getVisibility());
    }

    @Test
    public void aRecreatedDetailHoldsOneDetailFragment() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailActivity_.class)
                .putExtra("purchaseId", purchase(Payment.PaymentState.SUCCEEDED));
        ActivityController<PurchaseDetailActivity_> screen = Robolectric.buildActivity(PurchaseDetailActivity_.class, intent).setup();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PaymentStatusFragmentBase).count());
    }

    private long purchase(Payment.PaymentState state) throws Exception {
        OrderDetails purchase = new OrderDetails();
        purchase.setFirst("INV-CP-1001");
        purchase.setSecond("CITYPOWER");
        purchase.setThird("ACC-7");
        purchase.setAmount(Money.parse("AUD 184.50"));
        purchase.setEndDate(DateTime.now());
        purchase.setState(state);
        return graph.getDateRangeRepository().insert(purchase).getPaymentId();
    }

    private static PaymentStatusFragmentBase open(long purchaseId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailActivity_.class)
                .putExtra("purchaseId", purchaseId);
        PurchaseDetailActivity_ activity = Robolectric.buildActivity(PurchaseDetailActivity_.class, intent).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PaymentStatusFragmentBase) {
                final PaymentStatusFragmentBase detail = (PaymentStatusFragmentBase) fragment;
                await(() -> detail.dataLayout.getVisibility() == View.VISIBLE);
                return detail;
            }
        }
        throw new AssertionError("no purchase detail");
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
