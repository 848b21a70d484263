/*
 * These are the calls the payment view makes into its presenter. PaymentPresenterImpl reads the
 * ids in start, so set them first.
 */
package com.melravia.pay24.ui.invoice.payment;

import com.melravia.pay24.ui.common.MvpPresenter;

import org.joda.money.Money;

public interface PaymentPresenter extends MvpPresenter<PaymentView> {
    void setInvoiceIds(String invoiceId, String merchantId);

    void submitPayment();

    void setPartialAmount(Money amount);
}
