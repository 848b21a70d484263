/*
 * Looks up one biller from the repository on the executor's thread and passes the result, or the
 * PaymentException, to the callback; the id is used as the name key for findByName.
 */
package com.melravia.b.f.async;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.payment.model.OrderInfo;
import com.melravia.common.repository.CurrentRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceBillerFetcherImpl implements InvoiceBillerFetcher {

	private static final Logger log = LoggerFactory.getLogger(InvoiceBillerListFetcherImpl.class);

	CurrentRepository billerRepository;

	TaskExecutor executor;

	@Override
	public void fetchBiller(final String id, final Callback callback) {
		this.executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					log.info("Getting invoice biller from database...");
					// The result is passed on unchecked, so a null from the repository reaches
					// onSuccess.
					OrderInfo result = billerRepository.findByName(id);
					callback.onSuccess(result);
				} catch (PaymentException error) {
					log.error("Error getting invoice biller", error);
					callback.onError(error);
				}
			}
		});
	}

}
