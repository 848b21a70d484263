package com.melravia.pay24.ui.invoice;

import static com.melravia.pay24.TestApps.await;
import static com.melravia.pay24.ui.invoice.InvoiceFlows.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.lanberel.pay24.TmuApplication;
import com.melravia.payment.model.OrderInfo;
import com.melravia.pay24.R;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.invoice.config.CombinedConfigActivity_;
import com.melravia.pay24.ui.invoice.config.InvoiceConfigFormFragment;
import com.melravia.pay24.ui.invoice.config.InvoiceProviderPickerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A biller account is linked from the "+" screen: the biller is picked from the list the
 * invoicing server gives, its fields are filled in and the server makes the link.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceConfigTest {

    private TmuApplication app;
    private ProviderComponent graph;
    private CombinedConfigActivity_ activity;

    @Before
    public void setUp() throws Exception {
        app = InvoiceFlows.start();
        graph = app.getSubComponent();
        activity = Robolectric.buildActivity(CombinedConfigActivity_.class).setup().get();
    }

    @Test
    public void thePickedBillersAccountIsLinkedAndItsInvoicesStored() throws Exception {
        InvoiceConfigFormFragment form = openForm("40001234");
        form.getView().findViewById(R.id.btn_invoice_config_submit).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("newAccountType", -1));
        assertNotNull(InvoiceFlows.cachedInvoice(graph, InvoiceFlows.INVOICE));
    }

    @Test
    public void detailsNoCustomerHasAreRefusedAndNothingIsStored() throws Exception {
        InvoiceConfigFormFragment form = openForm("40009999");
        form.getView().findViewById(R.id.btn_invoice_config_submit).performClick();

        InvoiceFlows.awaitDialog(app.getString(R.string.title_dialog_invoice_config_submit_error));
        assertFalse(activity.isFinishing());
        assertNull(InvoiceFlows.cachedInvoice(graph, InvoiceFlows.INVOICE));
    }

    private InvoiceConfigFormFragment openForm(String customerNumber) throws Exception {
        final InvoiceProviderPickerFragment picker = fragment(activity, InvoiceProviderPickerFragment.class);
        final android.widget.ListView list = picker.getView().findViewById(android.R.id.list);
        await(() -> position(list.getAdapter(), "citypower") >= 0);
        int power = position(list.getAdapter(), "citypower");
        list.performItemClick(null, power, power);
        await(() -> fragment(activity, InvoiceConfigFormFragment.class) != null
                && fragment(activity, InvoiceConfigFormFragment.class).getView() != null
                && fragment(activity, InvoiceConfigFormFragment.class).getView().findViewWithTag("ClientIdentifier") != null);
        InvoiceConfigFormFragment form = fragment(activity, InvoiceConfigFormFragment.class);
        ((TextInputLayout) form.getView().findViewWithTag("ClientReference")).getEditText().setText(customerNumber);
        ((TextInputLayout) form.getView().findViewWithTag("ClientIdentifier")).getEditText().setText("3000");
        return form;
    }

    private static int position(ListAdapter adapter, String billerType) {
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof OrderInfo && billerType.equals(((OrderInfo) item).getType())) {
                return i;
            }
        }
        return -1;
    }
}
