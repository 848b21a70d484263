package com.melravia.b.f.async;

import org.joda.money.Money;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.payment.model.Basket;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

/**
 *
 * Pays the specified amount of money for an invoice of the specified account,
 * using the indicated payment method
 *
 */
public interface InvoicePaymentService {

    /**
     * onFailureWithResult reports a failure together with the basket that was produced.
     */
    public interface PaymentCallback {
        public void onSuccess(Basket transaction);

        public void onFailure(PaymentException e);

        public void onFailureWithResult(Basket transaction, PaymentException e);
    }

    /**
     * The result is delivered through the listener rather than returned.
     */
    public void purchase(RequestParams account, PaymentDetails invoice, PaymentMethod method, Money amount, PaymentCallback listener);

}
