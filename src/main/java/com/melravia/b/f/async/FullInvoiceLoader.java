/*
 * Contract for loading invoice details either asynchronously through a callback or synchronously,
 * where fetchInvoices reports failure by throwing PaymentException.
 */
package com.melravia.b.f.async;

import java.util.Collection;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.PaymentDetails;

public interface FullInvoiceLoader {

	public interface LoadCallback {
		public void onSuccess(Collection<PaymentDetails> invoices);

		public void onFailure(PaymentException e);
	}
	
	public void loadInvoices(LoadCallback callback);
	
	public Collection<PaymentDetails> fetchInvoices() throws PaymentException;
}
