package com.melravia.b.f.async;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Option;
import com.melravia.payment.model.OrderDetails;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

/**
 * Callback-style contract for running a purchase; the outcome is reported through the listener
 * rather than returned.
 */
public interface PurchaseCallback {

	public interface ResultListener {

		public void onSuccess(Option status);

		public void onError(PaymentException exception);
	}

	/**
	 * The listener receives exactly one of onSuccess or onError per call in the implementations
	 * shown in this package.
	 */
	public void execute(RequestParams account, PaymentDetails invoice, OrderDetails transaction, ResultListener listener);
}
