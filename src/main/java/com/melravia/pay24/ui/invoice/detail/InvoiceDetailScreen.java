/*
 * Calls the presenter makes on the invoice detail screen to toggle sections, show progress,
 * results and errors, and navigate.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.net.Uri;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.ui.common.MvpView;
import com.melravia.pay24.ui.invoice.InvoiceItem;

public interface InvoiceDetailScreen extends MvpView {
    /**
     * Both resource ids are Integer so they can be null; the presenter passes null for both and
     * gives the text in message.
     */
    void showProgressMessage(Integer titleResourceId, Integer messageResourceId, String message);
    void setProgressVisible(boolean progressVisible);


    void showInvoice(InvoiceItem invoice);

    void setEnabled(boolean enabled);
    void setContentVisible(boolean contentVisible);

    void setHeaderVisible(boolean invoiceClosed);

    void setPayVisible(boolean enablePayButton);

    void setMoneyVisible(boolean money);

    void setPaperButtonVisible(boolean enablePaperButton);

    void setHasLink(boolean hasLink);

    void setIgnoreVisible(boolean enableIgnoreButton);

    void setLoading(boolean incompleteData);

    /**
     * The presenter passes false, true while a delete or ignore runs, and the negation of that
     * running state with true after each redraw.
     */
    void setButtonsEnabled(boolean enabled, boolean suppressionEnabled);

    void finish();

    void showInvoiceLink(Uri invoiceLink);


    void showIgnored(RequestParams invoiceAccount, PaymentDetails invoiceDetails);

    void showBillerDeleted(RequestParams invoiceAccount);


    void showError(PaymentException error);

    void hideError();

    /**
     * Null when the invoice has no charge list.
     */
    void showLinkCount(Integer linkCount);

}
