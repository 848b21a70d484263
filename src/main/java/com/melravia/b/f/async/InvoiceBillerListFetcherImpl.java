/*
 * Serves the biller list from billerRepository.findAll2(): fetchBillers runs
 * fetchBillersFromServer on the executor and hands the collection or the PaymentException to the
 * callback, while fetchBillersFromServer can also be called directly for a blocking read.
 */
package com.melravia.b.f.async;

import java.util.Collection;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.payment.model.OrderInfo;
import com.melravia.common.repository.CurrentRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceBillerListFetcherImpl implements InvoiceBillerListFetcher {

	private static final Logger log = LoggerFactory.getLogger(InvoiceBillerListFetcherImpl.class);

	CurrentRepository billerRepository;

	TaskExecutor executor;

	@Override
	public void fetchBillers(final InvoiceBillerListFetcher.Callback callback) {
		this.executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					log.info("Getting invoice biller list from database...");
					Collection<OrderInfo> result = fetchBillersFromServer();
					callback.onSuccess(result);
				} catch (PaymentException error) {
					log.error("Error getting invoice biller list", error);
					callback.onError(error);
				}
			}
		});
	}

	@Override
	public Collection<OrderInfo> fetchBillersFromServer() throws WrappedPaymentException {
		return billerRepository.findAll2();
	}

}
