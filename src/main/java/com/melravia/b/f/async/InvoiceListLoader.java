/*
 * Returns every stored invoice straight from the invoice store, with no remote call or syncing.
 * loadInvoices runs the same read on the executor and hands the result, or a PaymentException, to
 * the callback.
 */
package com.melravia.b.f.async;

import java.util.Collection;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.payment.model.PaymentDetails;

public class InvoiceListLoader implements FullInvoiceLoader {

	KeyedRepository invoiceStore;
	
	TaskExecutor executor;

	@Override
	public void loadInvoices(final LoadCallback callback) {
		
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					Collection<PaymentDetails> invoices = fetchInvoices();
					callback.onSuccess(invoices);
				} catch (PaymentException e) {
					callback.onFailure(e);
				}
			}
		});
		
	}

	@Override
	public Collection<PaymentDetails> fetchInvoices() throws WrappedPaymentException {
		return invoiceStore.findAll2();
	}

}
