/*
 * Refreshes the biller list from the payment gateway: fetchBillersFromServer reads the current
 * biller's due date from the repository, asks the gateway for billers since that date, inserts
 * each returned biller locally and posts an ItemList event before returning the list. fetchBillers
 * runs the same steps on the executor and reports through the callback; a PaymentException from
 * the lookup, the gateway or an insert skips the remaining steps.
 */
package com.melravia.b.f.async;

import java.util.Collection;

import com.melravia.common.event.ItemList;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.payment.model.OrderInfo;
import com.melravia.common.repository.CurrentRepository;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceBillerListRemoteImpl implements InvoiceBillerListFetcher {

	private static final Logger log = LoggerFactory.getLogger(InvoiceBillerListRemoteImpl.class);

	TopupService paymentGateway;

	CurrentRepository billerRepository;

	TaskExecutor executor;

	de.greenrobot.event.EventBus eventBus;

	@Override
	public void fetchBillers(final Callback callback) {
		this.executor.execute(new Runnable() {
			@Override
			public void run() {
                try {
					Collection<OrderInfo> result = fetchBillersFromServer();
                    callback.onSuccess(result);
                } catch (PaymentException error) {
                    log.error("Error getting invoice biller list from server.", error);
                    callback.onError(error);
                }
            }
		});
	}

	@Override
	public Collection<OrderInfo> fetchBillersFromServer() throws PaymentException {
		// Date of the current biller, if any, passed on to the server
		OrderInfo current = billerRepository.findCurrent();
		// With no current biller, the gateway is called with a null since value.
		DateTime since = current != null ? current.getDueDate() : null;
		// Refresh biller list from the server
		Collection<OrderInfo> result = paymentGateway.listBillers(since);
		// Saving billers to local database
		saveBillers(result);
		// After collecting billers we will post them
		eventBus.post(new ItemList(result));
		return result;
	}

	/**
	 * A null list inserts nothing; an insert that fails stops the loop, so billers before it stay
	 * saved and no ItemList event is posted.
	 */
	private void saveBillers(Collection<OrderInfo> billers) throws WrappedPaymentException {
		// Saving billers to local database
		if (billers == null) {
			return;
		}
		for (OrderInfo biller : billers) {
			this.billerRepository.insert(biller);
		}
	}

}
