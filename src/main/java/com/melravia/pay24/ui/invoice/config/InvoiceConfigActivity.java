/*
 * Hosts the invoice configuration flow in a single fragment container: it shows either a provider
 * list or a configuration form, and returns the picked invoice to its caller. Selecting a provider
 * stores that OrderInfo, starts a fresh RequestParams draft whose source is the provider's type,
 * and opens the form with both. When the form reports a picked invoice, the activity returns
 * RESULT_OK with the invoice name under "newAccountId" and finishes. Leaving any other way keeps
 * the RESULT_CANCELED set in onCreate.
 */
package com.melravia.pay24.ui.invoice.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.pin.BaseActivity;

public class InvoiceConfigActivity extends BaseActivity
        implements InvoiceProviderSelectFragment.ProviderSelectionListener,
                   InvoiceConfigFormFragment.InvoiceConfigListener {

    View contentView;
    String accountName;
    private OrderInfo editedAccount;
    private RequestParams editedInvoice;

    @Override
    public Object getComponent() {
        return createComponent();
    }

    /**
     * Injects this activity before returning the component, so each getComponent call builds a new
     * component and injects the activity again.
     */
    public InvoiceConfigComponent createComponent() {
        InvoiceConfigComponent component = DaggerInvoiceComponent.builder()
                .setAppComponent(getSubComponent())
                .build();
        component.inject(this);
        return component;
    }

    /**
     * A non-null accountName selects the form; otherwise the provider list is shown first.
     */
    public void showFormOrProvider(){
        if (accountName!=null)
            showConfigForm();
        else
            showProviderSelect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any interaction so that leaving without picking a provider returns
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_invoice_config);
    }

    @Override
    protected String getScreenName() {
        return "Invoice Configuration";
    }

    @Override
    public void onProviderSelected(OrderInfo selected) {
        editedAccount = selected;
        // A new draft for each selection, so values from an earlier provider are not carried into
        // the next form.
        editedInvoice = new RequestParams();
        editedInvoice.setSource(selected.getType());
        showConfigForm();
    }

    @Override
    public void onProviderPicked(RequestParams invoice) {
        accountName = invoice.getName();
        Intent resultData = new Intent();
        // The caller reads the picked invoice's name from the "newAccountId" extra.
        resultData.putExtra("newAccountId", invoice.getName());
        setResult(RESULT_OK, resultData);
        finish();
    }

    private void showProviderSelect() {
        InvoiceProviderSelectFragmentInjector providerSelectFragment = new InvoiceProviderSelectFragmentInjector();
        // The fragment is added rather than replaced, so any fragment already in the container
        // stays under it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, providerSelectFragment)
                .commit();
    }

    private void showConfigForm() {
        InvoiceConfigFormFragment formFragment = new InvoiceConfigFragment();
        // Binding before the commit stores the account and draft in the fragment, so its presenter
        // gets them once the views exist.
        formFragment.bindInvoice(editedAccount, editedInvoice);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, formFragment)
                .commit();
    }

}
