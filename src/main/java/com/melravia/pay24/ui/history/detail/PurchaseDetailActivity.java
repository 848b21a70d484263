/*
 * Hosts the payment status fragment for one purchase, builds the dependency component for this
 * screen, and closes with a result code when the fragment reports that the cancel/ignore action is
 * done. setupContent places a new PaymentStatusFragment, built from purchaseId and
 * invoiceAccountId, into the container.
 */
package com.melravia.pay24.ui.history.detail;

import android.view.View;

import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.pin.BaseActivity;

public class PurchaseDetailActivity extends BaseActivity implements PaymentStatusFragmentBase.Listener {

    // CONST

    public static final int RESULT_INVOICE_IGNORE_CANCELLED = ResultCode.INVOICE_IGNORE_CANCELLED.ordinal() + 1;

    long purchaseId;

    String invoiceAccountId;

    View contentView;

    @Override
    protected String getScreenName() {
        return "Purchase Detail";
    }

    @Override
    public Object getComponent() {
        // Builds and injects a new component on every call rather than keeping one.
        return createPresenter();
    }

    public PurchaseDetailComponent2 createPresenter() {
        PurchaseDetailComponent2 component = PurchaseDetailComponent.builder()
                .setAppComponent(getSubComponent())
                .build();
        component.injectActivity(this);
        return component;
    }

    public void setupContent() {
        showFragment();
    }

    @Override
    public void onInvoiceSelected(RequestParams account, PaymentDetails provider) {
        // The account and provider arguments are not used; only the result code is returned.
        setResult(RESULT_INVOICE_IGNORE_CANCELLED);

        finish();
    }

    // HELPERS

    private void showFragment() {
        PaymentStatusFragmentBase fragment = PaymentStatusFragment.newBuilder()
                .purchaseId(purchaseId)
                .invoiceAccountId(invoiceAccountId)
                .build();

        // The fragment replaces any fragment already in the container, so calls do not stack
        // fragments.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    /**
     * The single constant has ordinal 0, so RESULT_INVOICE_IGNORE_CANCELLED is 0 + 1 = 1, which
     * differs from RESULT_CANCELED (0) and RESULT_OK (-1).
     */
    private enum ResultCode {

        INVOICE_IGNORE_CANCELLED
    }
}
