package com.melravia.b.f.async;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.RequestParams;

/**
 * Looks up an account by code and amount and reports the result asynchronously through the
 * callback.
 */
public interface InvoiceLookup {

	public interface LookupCallback {
		public void onError(PaymentException result);
		
		public void onSuccess(RequestParams invoice);
	}
	
	/**
	 * Either onError or onSuccess is delivered to the listener; nothing is returned directly.
	 */
	public void lookup(String code, String amount, LookupCallback listener);
}
