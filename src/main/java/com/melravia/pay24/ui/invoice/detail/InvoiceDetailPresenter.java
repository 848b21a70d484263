/*
 * Actions the invoice detail screen can ask of its presenter, on top of the MvpPresenter view
 * lifecycle.
 */
package com.melravia.pay24.ui.invoice.detail;

import com.melravia.pay24.ui.common.MvpPresenter;

public interface InvoiceDetailPresenter extends MvpPresenter<InvoiceDetailScreen> {

    void setInvoiceIds(String invoiceId, String invoiceAccountId);

    void retry();

    void handleConfirm(boolean confirmed);

    void ignoreInvoice();

    void deleteBiller();

    void dismiss();

    void openInvoiceLink();
}
