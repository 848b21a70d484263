/*
 * Asynchronous lookup of one invoice by two keys. It delivers the invoice, its account and a
 * related entry together to onResult, or the error to onFailure.
 */
package com.melravia.b.f.async;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

public interface InvoiceLookupService {

	public interface LookupCallback {
		
		public void onFailure(PaymentException e);

		public void onResult(PaymentDetails payment,RequestParams account, OrderInfo site);
	}

	public void lookupInvoice(String code, String amount, LookupCallback callback);
}
