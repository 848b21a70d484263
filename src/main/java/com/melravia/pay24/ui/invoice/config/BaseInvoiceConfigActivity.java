/*
 * Hosts the flow for adding or editing a payment account: on a fresh start it puts either an
 * existing top-up account editor or a provider picker into one fragment container, then turns the
 * outcome into an activity result. Picking an OrderInfo opens the invoice form with a new
 * RequestParams, and picking a PaymentRequest opens a new top-up editor. The topupAccountId and
 * invoiceAccountId fields must be filled before loadInitialFragment runs; the generated subclass
 * reads them from intent extras and calls it once the layout's views are bound. Both success
 * callbacks set RESULT_OK with an account type and an id string, then finish.
 */
package com.melravia.pay24.ui.invoice.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravia.model.Labeled;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.pin.BaseActivity;
import com.melravia.pay24.ui.topup.config.TopupAccountConfigFragment;
import com.melravia.pay24.ui.topup.config.TopupAccountConfigFragment_;

public class BaseInvoiceConfigActivity
    extends BaseActivity
    implements InvoiceProviderPickerFragment.ProviderPickerListener,
               InvoiceConfigFormFragment.InvoiceConfigListener,
               TopupAccountConfigFragment.AccountConfigListener
{
    /**
     * Assigned by the generated subclass once the layout has been set.
     */
    View fragmentContainer;

    /**
     * Id of an existing top-up account; when non-null it takes precedence over every other start
     * path.
     */
    Long topupAccountId;

    /**
     * Set from extras, or from a saved invoice's name in onProviderPicked(RequestParams); when
     * only this is set, loadInitialFragment adds no fragment.
     */
    String invoiceAccountId;

    /**
     * Recreated on every OrderInfo pick, so a second pick never carries over values from an
     * earlier form.
     */
    private RequestParams invoice;

    /**
     * Each call builds a new component and injects this activity again, so callers get a fresh
     * component rather than a cached one.
     */
    @Override
    public Object getComponent() {
        return buildPresenter();
    }

    public InvoiceConfigComponent buildPresenter() {
        // The builder needs the app-level component from getSubComponent(); injecting before
        // returning means this activity's fields are filled by the time the caller receives the
        // component.
        InvoiceConfigComponent presenter =
            DaggerInvoiceComponent.builder()
                                  .setAppComponent(getSubComponent())
                                  .build();
        presenter.inject(this);
        return presenter;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // stays cancelled unless an account gets saved
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_invoice_config);
    }

    /**
     * Example: topupAccountId 7 opens the top-up editor for account 7; both ids null shows the
     * provider picker; only invoiceAccountId set leaves the container empty.
     */
    public void loadInitialFragment() {
        if (null != topupAccountId) {
            showTopupConfig(topupAccountId);
        } else if (invoiceAccountId == null) {
            showProviderSelection();
        }
    }

    @Override
    public void onProviderPicked(Labeled provider) {
        // Labeled types other than OrderInfo and PaymentRequest are ignored, so the picker stays
        // on screen.
        if (provider instanceof OrderInfo) {
            OrderInfo orderInfo = (OrderInfo) provider;
            invoice = new RequestParams();
            // The new invoice takes its source from the picked provider's type.
            invoice.setSource(orderInfo.getType());
            showInvoiceEditor(orderInfo, invoice);
        } else if (provider instanceof PaymentRequest) {
            showTopupEditor((PaymentRequest) provider);
        }
    }

    @Override
    public void onProviderPicked(RequestParams params) {
        invoiceAccountId = params.getName();
        Intent resultData = new Intent();
        resultData.putExtra("newAccountType", 1);
        resultData.putExtra("newAccountId", params.getName());
        setResult(RESULT_OK, resultData);
        finish();
    }

    @Override
    public void onAccountUpdated(Account2 account) {
        Intent resultData = new Intent();
        // Type 0 marks a top-up account; the numeric id is converted so that both result paths put
        // a String under newAccountId.
        resultData.putExtra("newAccountType", 0);
        resultData.putExtra("newAccountId", String.valueOf(account.getId()));
        setResult(RESULT_OK, resultData);
        finish();
    }

    private void showProviderSelection() {
        InvoiceProviderPickerFragment providerSelect =
            InvoiceProviderPickerFragment_.builder().build();

        // Uses add, so any fragment already in the container stays beneath the new one; the same
        // holds for each show method below.
        getSupportFragmentManager().beginTransaction()
                                   .add(R.id.fragment_container, providerSelect)
                                   .commit();
    }

    private void showInvoiceEditor(OrderInfo orderInfo, RequestParams invoice) {
        InvoiceConfigFormFragment configFragment =
            InvoiceConfigFragment.builder()
                                 .isNewAccount(true)
                                 .billerId(orderInfo.getId())
                                 .build();
        // The form receives the provider and the new RequestParams before the transaction is
        // committed.
        configFragment.bindInvoice(orderInfo, invoice);

        getSupportFragmentManager().beginTransaction()
                                   .add(R.id.fragment_container, configFragment)
                                   .commit();
    }

    private void showTopupEditor(PaymentRequest paymentRequest) {
        // newAccount(true) with only the provider's name creates an account rather than loading
        // one.
        TopupAccountConfigFragment configFragment = TopupAccountConfigFragment_.builder()
                                                                                .newAccount(true)
                                                                                .providerName(paymentRequest.getName())
                                                                                .build();

        getSupportFragmentManager().beginTransaction()
                                   .add(R.id.fragment_container, configFragment)
                                   .commit();
    }

    private void showTopupConfig(Long topupAccountId) {
        // Only the account id is passed, which opens an existing top-up account for editing.
        TopupAccountConfigFragment configFragment = TopupAccountConfigFragment_.builder()
                                                                               .accountId(topupAccountId)
                                                                               .build();
        getSupportFragmentManager().beginTransaction()
                                   .add(R.id.fragment_container, configFragment)
                                   .commit();
    }
    /**
     * Constant label for this screen, whichever fragment is showing.
     */
    @Override
    protected String getScreenName() {
        return "Invoice Configuration";
    }
}
