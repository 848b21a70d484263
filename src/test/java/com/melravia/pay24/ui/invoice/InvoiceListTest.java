package com.melravia.pay24.ui.invoice;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanberel.pay24.TmuApplication;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;
import com.melravia.pay24.ui.invoice.list.InvoiceListFragment;
import com.melravia.pay24.ui.invoice.payment.InvoicePaymentActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The invoice tab of the home screen fetches the links, invoices and billers of an account
 * linked on the invoicing server and lists its bills; tapping a bill that is owed opens its payment.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListTest {

    private AccountListActivity_ home;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TmuApplication app = InvoiceFlows.start();
        ProviderComponent graph = app.getSubComponent();
        TestApps.storePin(graph, "2468");
        graph.getUserModel().setLastKnownAppVersion(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        app.getAppComponent().getInvoiceClient().listAccountSummaries(InvoiceFlows.powerAccount());

        home = Robolectric.buildActivity(AccountListActivity_.class).setup().get();
        await(() -> InvoiceFlows.fragment(home, InvoiceListFragment.class) != null
                && (list = InvoiceFlows.fragment(home, InvoiceListFragment.class).getView().findViewById(android.R.id.list)) != null
                && list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }

    @Test
    public void anOwedBillOpensItsPayment() {
        int owed = position(list.getAdapter(), InvoiceFlows.INVOICE);
        list.performItemClick(null, owed, owed);

        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals(InvoicePaymentActivity_.class.getName(), payment.getComponent().getClassName());
        assertEquals(InvoiceFlows.INVOICE, payment.getStringExtra("invoiceId"));
    }

    @Test
    public void aPaidBillOpensNothing() {
        int paid = position(list.getAdapter(), "INV-CP-0995");
        list.performItemClick(null, paid, paid);

        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static int position(ListAdapter adapter, String code) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (code.equals(((InvoiceItem) adapter.getItem(i)).getInvoice().getCode())) {
                return i;
            }
        }
        return -1;
    }
}
