/*
 * Invoice-detail presenter contract: init supplies the ids the fetch uses; sendInvoice saves the
 * loaded invoice.
 */
package com.melravia.pay24.ui.invoice.detail;

import com.melravia.pay24.ui.common.MvpPresenter;

public interface InvoiceDetailPresenter2 extends MvpPresenter<InvoiceDetailView> {
    void init(String invoiceId, String invoiceAccountId);

    void sendInvoice();
}
