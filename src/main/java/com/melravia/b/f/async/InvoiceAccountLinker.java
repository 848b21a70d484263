package com.melravia.b.f.async;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.RequestParams;

/**
 * Link a new account to an invoicing concern.
 */
public interface InvoiceAccountLinker {

	/**
	 * Returns at once; the callback runs later on a worker thread.
	 */
	void link(RequestParams params, Callback callback);

	interface Callback {
		void onSuccess(RequestParams params);
		void onError(PaymentException error);
	}

}
