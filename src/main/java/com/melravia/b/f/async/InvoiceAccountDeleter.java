package com.melravia.b.f.async;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.RequestParams;

/**
 * Delete an account from the invoicing concern, and remove the invoice.
 */
public interface InvoiceAccountDeleter {

	/**
	 * Returns at once; the callback runs later on a worker thread.
	 */
	void delete(RequestParams params, Callback callback);

	interface Callback {
		void onSuccess(RequestParams params);

		void onError(PaymentException error);
	}
}
