/*
 * Operations the presenter calls on the purchase detail screen: showing data and errors, button
 * and data visibility, loading state, and finishing with a result.
 */
package com.melravia.pay24.ui.history.detail;

import com.melravia.model.Payment;
import com.melravia.pay24.ui.common.MvpView;
import com.melravia.pay24.ui.invoice.InvoiceItem;

public interface PurchaseDetailView extends MvpView {

    void showPurchase(Payment purchase, InvoiceItem instantPay);
    void showError(Exception e);
    void setViewButtonVisible(boolean visible);
    void setRetryButtonVisible(boolean visible);
    void setCancelIgnoreVisible(boolean visible);
    void setLoading(boolean loading);
    void setDataVisible(boolean visible);
    void finishWithResult();
}
