package com.melravia.pay24.ui.invoice.list;

import com.melravia.common.exception.PaymentException;
import com.melravia.pay24.ui.common.MvpView;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import java.util.Collection;

/**
 * Implementations may be called from any thread; the fragment posts each call to the UI thread.
 */
public interface InvoiceListView extends MvpView {
    /** Show the list of invoices to user. May be over-writing list. */
    void showInvoices(Collection<InvoiceItem> invoices);

    /** Use loading state to indicate progress is occurring. */
    void setLoading(boolean loading);

    /** Show an error. */
    void showError(PaymentException e);

    /** Navigate to screen to display the selected invoice. */
    void openInvoice(InvoiceItem invoice);

    /** Open payment for the selected invoice. */
    void openPayment(InvoiceItem invoice);

    /**
     * Visible only when the list has items, per the presenter.
     */
    void setEmptyViewVisible(boolean visible);

    /**
     * Shown by the presenter only when no invoice can be displayed.
     */
    void setAddButtonVisible(boolean visible);
}
