/*
 * View contract driven by InvoiceDetailPresenterImpl2: it fills a provider picker and its default
 * (which may be null), shows the matched invoice, reports errors, and takes four on/off states
 * that fetchData clears and updateView sets.
 */
package com.melravia.pay24.ui.invoice.detail;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.pay24.ui.common.MvpView;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import java.util.List;

public interface InvoiceDetailView extends MvpView {
    void showProviders(List<String> providers);

    void showSelectedProvider(String provider);

    void showInvoice(InvoiceItem value);

    void onInvoiceSelected(PaymentDetails paymentDetails);

    void showError(PaymentException paymentException);

    void setLoading(boolean value);

    void setEditable(boolean value);

    void setSendVisible(boolean value);

    void setContentVisible(boolean value);
}
