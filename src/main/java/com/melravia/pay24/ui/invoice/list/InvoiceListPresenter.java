package com.melravia.pay24.ui.invoice.list;

import com.melravia.pay24.ui.common.MvpPresenter;
import com.melravia.pay24.ui.invoice.InvoiceItem;

public interface InvoiceListPresenter extends MvpPresenter<InvoiceListView> {
    /** Load the invoice list from the network. */
    void loadInvoices();
    /** Respond to invoice click. */
    void onInvoiceClicked(InvoiceItem invoice);
    /** Respond to invoice selected. */
    void onInvoiceSelected(InvoiceItem invoice);
    /** Open the given invoice. */
    void onInvoiceOpened(InvoiceItem invoice);
    /** Respond to refresh. */
    void onRefresh();
    /** Respond to retry action. */
    void onRetry();
    /**
     * Refetches all sources from cache, the same as refresh and retry.
     */
    void onResume();
}
