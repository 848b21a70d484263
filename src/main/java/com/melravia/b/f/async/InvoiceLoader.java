/*
 * Asynchronous contract for loading accounts, where results arrive only through the callback's
 * onSuccess or onFailure.
 */
package com.melravia.b.f.async;

import java.util.Collection;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.RequestParams;

public interface InvoiceLoader {

	public interface LoadCallback {
		public void onSuccess(Collection<RequestParams> invoices);

		public void onFailure(PaymentException e);
	}
	
	public void loadInvoices(LoadCallback callback);
}
