/*
 * Hosts the invoice payment screen. It builds its payment component, which injects the activity,
 * inflates the payment layout, and on each refresh call swaps in a payment fragment built from the
 * stored invoice identifiers.
 */
package com.melravia.pay24.ui.invoice.payment;

import android.os.Bundle;
import android.view.View;

import com.melravia.pay24.R;
import com.melravia.pay24.ui.pin.BaseActivity;

public class PaymentActivity extends BaseActivity {
    /**
     * Resolves to the class name plus ".shouldRefresh", for example
     * com.melravia.pay24.ui.invoice.payment.PaymentActivity.shouldRefresh.
     */
    public static final String SHOULD_REFRESH_EXTRA = PaymentActivity.class.getName() + ".shouldRefresh";

    View container;

    String invoiceId;
    String invoiceAccountId;

    @Override
    public Object getComponent() {
        return createComponent();
    }

    public PaymentComponent createComponent() {
        PaymentComponent component = DaggerPaymentComponent.builder()
                .providerComponent(getSubComponent())
                .build();
        component.inject(this);
        return component;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_payment);
    }

    @Override protected String getScreenName() {
        return "Invoice Payment";
    }

    public void refresh() {
        showPaymentFragment();
    }

    /**
     * Uses invoiceId and invoiceAccountId as they stand; a null value is passed on to the fragment
     * builder.
     */
    private void showPaymentFragment() {
        InvoicePaymentFragment fragment = MainThreadInvoicePaymentFragment.builder()
                .invoiceId(invoiceId)
                .invoiceAccountId(invoiceAccountId)
                .build();
        // replace removes any fragment already in the container, so repeated refresh calls leave a
        // single payment fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

}
