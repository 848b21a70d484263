/*
 * Contract for the biller list with two entry points: fetchBillersFromServer returns the list on
 * the calling thread or throws, while fetchBillers answers later through Callback.
 */
package com.melravia.b.f.async;

import java.util.Collection;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.OrderInfo;

public interface InvoiceBillerListFetcher {

	Collection<OrderInfo> fetchBillersFromServer() throws PaymentException;

	void fetchBillers(Callback callback);

	interface Callback {
		void onSuccess(Collection<OrderInfo> result);
		void onError(PaymentException error);
	}

}
