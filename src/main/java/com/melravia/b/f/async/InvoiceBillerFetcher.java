/*
 * Contract for an asynchronous lookup of one biller by id, answered through Callback with the
 * OrderInfo or a PaymentException.
 */
package com.melravia.b.f.async;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.OrderInfo;

public interface InvoiceBillerFetcher {

	void fetchBiller(String id, Callback callback);

	interface Callback {
		void onSuccess(OrderInfo result);
		void onError(PaymentException error);
	}

}
