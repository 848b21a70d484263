/*
 * Adds purchase selection and the cancel/ignore action to the base presenter contract.
 */
package com.melravia.pay24.ui.history.detail;

import com.melravia.pay24.ui.common.MvpPresenter;

public interface PurchaseDetailPresenter extends MvpPresenter<PurchaseDetailView> {

    void cancelIgnoreInvoice();
    void setPurchaseId(long purchaseId);
}
