/*
 * Reads all stored accounts on the executor and hands them to the caller's callback. Any
 * PaymentException is logged and passed to onFailure instead.
 */
package com.melravia.b.f.async;

import java.util.Collection;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.RequestParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceAccountLoader implements InvoiceLoader {

	NamedEntityRepository accountService;
	
	TaskExecutor executor;
	
	private static final Logger LOG = LoggerFactory.getLogger(InvoiceAccountLoader.class);
	
	@Override
	public void loadInvoices(final LoadCallback callback) {
		// Nothing is returned here; results reach the caller only through the callback, from
		// within the task given to the executor.
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					LOG.info("Getting invoice account list from database...");
					Collection<RequestParams> invoices = accountService.findAll2();
					callback.onSuccess(invoices);
				} catch (PaymentException e) {
					LOG.error("Error getting invoice account list",  e);
					callback.onFailure(e);
				}
			}
		});
		
	}

}
