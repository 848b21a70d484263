/*
 * Hosts the invoice detail flow. It builds its own injection component from getSubComponent and
 * adds the action fragment on request. When an invoice is closed it stacks the suppress-paper
 * fragment on top, and when a biller or biller account is chosen it finishes with a result code
 * plus the link and invoice ids.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.content.Intent;
import android.view.View;

import com.melravia.pay24.R;
import com.melravia.pay24.ui.pin.BaseActivity;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

public class InvoiceDetailActivity extends BaseActivity
    implements InvoiceDetailFragment2.InvoiceDetailListener, InvoiceDetailFragment.Callback {
    private enum ResultCode {
        LINK_DELETED, INVOICE_IGNORED
    }
    /**
     * ordinal()+1 gives LINK_DELETED 1 and INVOICE_IGNORED 2, clear of RESULT_CANCELED (0) and
     * RESULT_OK (-1); reordering the enum swaps the codes callers compare against.
     */
    public static final int RESULT_LINK_DELETED = ResultCode.LINK_DELETED.ordinal() + 1;
    public static final int RESULT_INVOICE_IGNORED = ResultCode.INVOICE_IGNORED.ordinal() + 1;

    /**
     * The keys are prefixed with InvoiceDetailFragment2's class name, so renaming that class
     * changes them; callers should read them through these constants.
     */
    public static final String EXTRA_LINK_ID = InvoiceDetailFragment2.class.getName() + ".LINK_ID";
    public static final String EXTRA_INVOICE_ID = InvoiceDetailFragment2.class.getName() + ".INVOICE_ID";

    View rootView;
    /**
     * These must be set before showActionFragment or onInvoiceClosed runs, because the fragment
     * builders read their current values.
     */
    String linkId;
    String invoiceId;
    boolean editable;

    @Override
    public Object getComponent() {
        return createComponent();
    }

    /**
     * Builds a new component and injects this activity on every call, so each getComponent call
     * injects the activity again.
     */
    public InvoiceDetailComponent createComponent() {
        InvoiceDetailComponent component = DaggerInvoiceDetailComponent.builder()
                .component(getSubComponent())
                .build();

        component.inject(this);

        return component;
    }

    public void showActionFragment() {
        replaceWithActionFragment();
    }

    @Override
    public void onBillerAccountSelected(RequestParams request, PaymentDetails paymentDetails) {
        Intent data = new Intent();
        if (request != null && request.getName() != null) {
            data.putExtra(EXTRA_LINK_ID, request.getName());
        }
        if (paymentDetails !=null && paymentDetails.getCode() != null) {
            data.putExtra(EXTRA_INVOICE_ID, paymentDetails.getCode());
        }
        setResult(RESULT_INVOICE_IGNORED, data);
        finish();
    }

    @Override
    public void onBillerSelected(RequestParams request) {
        Intent data = new Intent();
        if (request != null && request.getName() != null) {
            data.putExtra(EXTRA_LINK_ID, request.getName());
        }
        setResult(RESULT_LINK_DELETED, data);
        finish();
    }

    @Override
    public void onInvoiceClosed() {
        replaceWithSuppressPaper();
    }

    /**
     * Pops the top back-stack entry at once, which is the suppress-paper fragment when
     * onInvoiceClosed added it; with an empty stack nothing is popped.
     */
    @Override
    public void onInvoiceSelected(PaymentDetails details) {
        getSupportFragmentManager().popBackStackImmediate();
    }

    private void replaceWithActionFragment() {
        InvoiceDetailFragment2 fragment = InjectedInvoiceDetailFragment.newBuilder()
                .setInteractive(editable)
                .setInvoiceAccountId(linkId)
                .setInvoiceId(invoiceId)
                .build();

        // Added without a back-stack entry, so Back does not remove it, and any fragment already
        // in the container stays underneath.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
    }

    private void replaceWithSuppressPaper() {
        InvoiceDetailFragment fragment = SuppressPaperFragment.builder()
                .withInvoiceAccountId(linkId)
                .withInvoiceId(invoiceId)
                .build();

        // Named back-stack entry, so onInvoiceSelected or Back can remove this fragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack("suppressPaper")
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getScreenName() {
        return "Invoice Detail";
    }
}
