/*
 * Asynchronous purchase of one invoice for an account, with the outcome delivered to the callback
 * as an Option on success or a PaymentException on failure.
 */
package com.melravia.b.f.async;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Option;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

public interface InvoicePurchaser {

	public interface PurchaseCallback {
		public void onFailure(PaymentException result);
		
		public void onSuccess(Option status);
	}
	
	public void purchaseInvoice(RequestParams account, PaymentDetails invoice, PurchaseCallback callback);
}
