package com.melravia.pay24.ui.invoice;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.lanberel.pay24.TmuApplication;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.invoice.payment.InvoicePaymentActivity_;
import com.melravia.pay24.ui.invoice.payment.InvoicePaymentFragment;
import com.melravia.service.TopupService;

import org.joda.money.Money;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A linked bill is paid in part with a stored card; the amount must lie between zero and what
 * is owed.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicePaymentTest {

    private TmuApplication app;
    private ProviderComponent graph;
    private TopupService server;
    private View form;

    @Before
    public void setUp() throws Exception {
        app = InvoiceFlows.start();
        graph = app.getSubComponent();
        server = app.getAppComponent().getInvoiceClient();
        String linkId = InvoiceFlows.linkPower(graph);
        TestApps.storePin(graph, "2468");
        TestApps.storeCard(graph, "My Visa", 2031);
        Intent intent = new Intent(app, InvoicePaymentActivity_.class)
                .putExtra("invoiceId", InvoiceFlows.INVOICE).putExtra("invoiceAccountId", linkId);
        InvoicePaymentActivity_ activity = Robolectric.buildActivity(InvoicePaymentActivity_.class, intent).setup().get();
        form = InvoiceFlows.fragment(activity, InvoicePaymentFragment.class).getView();
        await(() -> form.findViewById(R.id.btn_invoice_pay).getVisibility() == View.VISIBLE
                && ((Spinner) form.findViewById(R.id.spin_invoice_payment_card_select)).getSelectedItem() != null);
    }

    @Test
    public void aPartPaymentLowersWhatIsOwed() throws Exception {
        Money owed = server.findAccount(InvoiceFlows.INVOICE).getFee();

        payPart("50");

        InvoiceFlows.awaitDialog(app.getString(R.string.title_dialog_invoice_payment_submitted));
        assertEquals(owed.minusMajor(50), server.findAccount(InvoiceFlows.INVOICE).getFee());
        assertEquals(owed.minusMajor(50), InvoiceFlows.cachedInvoice(graph, InvoiceFlows.INVOICE).getFee());
    }

    @Test
    public void aPartAboveWhatIsOwedIsRefusedBeforeAnyPayment() throws Exception {
        Money owed = server.findAccount(InvoiceFlows.INVOICE).getFee();

        payPart("500");

        InvoiceFlows.awaitDialog("The partial payment amount is invalid. Please enter a value up to");
        assertEquals(owed, server.findAccount(InvoiceFlows.INVOICE).getFee());
        assertEquals(0, graph.getDateRangeRepository().findAllPaged().getCount());
    }

    @Test
    public void anInvoiceThatIsNoLongerStoredEndsInAnErrorRatherThanAnEndlessWait() throws Exception {
        Intent intent = new Intent(app, InvoicePaymentActivity_.class)
                .putExtra("invoiceId", "INV-CP-0999").putExtra("invoiceAccountId", InvoiceFlows.cachedInvoice(graph, InvoiceFlows.INVOICE).getMemo());
        Robolectric.buildActivity(InvoicePaymentActivity_.class, intent).setup();

        InvoiceFlows.awaitDialog(app.getString(R.string.alert_error_generic_title));
    }

    private void payPart(String amount) {
        ((RadioButton) form.findViewById(R.id.radio_partial_amount)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_payment_partial_amount)).setText(amount);
        form.findViewById(R.id.btn_invoice_pay).performClick();
    }
}
