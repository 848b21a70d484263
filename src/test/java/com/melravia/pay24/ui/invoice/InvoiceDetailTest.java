package com.melravia.pay24.ui.invoice;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.lanberel.pay24.TmuApplication;
import com.melravia.pay24.R;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.invoice.detail.InvoiceDetailActivity;
import com.melravia.pay24.ui.invoice.detail.InvoiceDetailActivity_;
import com.melravia.pay24.ui.invoice.detail.InvoiceDetailFragment2;
import com.melravia.pay24.ui.invoice.detail.SuppressPaperFragment;
import com.melravia.service.TopupService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The detail screen of a linked bill; ignoring the bill or removing the biller is confirmed,
 * done on the invoicing server and reported to the list with its own result code; the bill's
 * document opens from the server's link, and stopping its paper copy is kept with the bill.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailTest {

    private TmuApplication app;
    private ProviderComponent graph;
    private TopupService server;
    private String linkId;
    private InvoiceDetailActivity_ activity;
    private InvoiceDetailFragment2 detail;

    @Before
    public void setUp() throws Exception {
        app = InvoiceFlows.start();
        graph = app.getSubComponent();
        server = app.getAppComponent().getInvoiceClient();
        linkId = InvoiceFlows.linkPower(graph);
        Intent intent = new Intent(app, InvoiceDetailActivity_.class).putExtra("interactive", true)
                .putExtra("invoiceId", InvoiceFlows.INVOICE).putExtra("invoiceAccountId", linkId);
        activity = Robolectric.buildActivity(InvoiceDetailActivity_.class, intent).setup().get();
        detail = InvoiceFlows.fragment(activity, InvoiceDetailFragment2.class);
        await(() -> detail.getView().findViewById(R.id.btn_invoice_hide).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anIgnoredBillOwesNothingAndTheListHearsOfIt() throws Exception {
        detail.getView().findViewById(R.id.btn_invoice_hide).performClick();
        InvoiceFlows.awaitDialog(app.getString(R.string.title_dialog_invoice_ignore_confirm))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);

        assertEquals(InvoiceDetailActivity.RESULT_INVOICE_IGNORED, shadowOf(activity).getResultCode());
        assertEquals(InvoiceFlows.INVOICE, shadowOf(activity).getResultIntent()
                .getStringExtra(InvoiceDetailActivity.EXTRA_INVOICE_ID));
        assertTrue(server.findAccount(InvoiceFlows.INVOICE).getFee().isZero());
    }

    @Test
    public void aRemovedBillerIsUnlinkedOnTheServer() throws Exception {
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.mi_invoice_detail_delete_biller));
        InvoiceFlows.awaitDialog(app.getString(R.string.title_dialog_invoice_delete_biller_confirm))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);

        assertEquals(InvoiceDetailActivity.RESULT_LINK_DELETED, shadowOf(activity).getResultCode());
        assertEquals(linkId, shadowOf(activity).getResultIntent().getStringExtra(InvoiceDetailActivity.EXTRA_LINK_ID));
        assertTrue(server.listAccounts().isEmpty());
    }

    @Test
    public void theBillOpensItsDocumentAndStopsItsPaperCopy() throws Exception {
        View pdf = detail.getView().findViewById(R.id.btn_invoice_view_pdf);
        assertEquals(View.VISIBLE, pdf.getVisibility());
        pdf.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().endsWith("/invoicing/documents/" + InvoiceFlows.INVOICE));

        detail.getView().findViewById(R.id.btn_invoice_suppress_paper).performClick();
        await(() -> paper() != null && paper().getView().findViewById(R.id.layout_invoice_data).isShown());
        Button stop = paper().getView().findViewById(R.id.btn_invoice_suppress_paper);
        await(stop::isEnabled);
        stop.performClick();

        assertTrue(InvoiceFlows.cachedInvoice(graph, InvoiceFlows.INVOICE).getActive());
        assertEquals(null, paper());
    }

    private SuppressPaperFragment paper() {
        SuppressPaperFragment paper = InvoiceFlows.fragment(activity, SuppressPaperFragment.class);
        return paper != null && paper.getView() != null ? paper : null;
    }
}
