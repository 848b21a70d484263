/*
 * Cancels a purchase on the executor: doCancel asks the gateway through checkPurchase with false,
 * deletes the local purchase record by payment id, refreshes the invoice and then calls onSuccess
 * with the gateway's Option. Only a PaymentException from the gateway call reaches onError, and it
 * leaves local data untouched; failures while deleting or refreshing are logged and the result is
 * still reported as success.
 */
package com.melravia.b.f.async;

import com.melravia.common.event.CardHolder;
import com.melravia.core.event.PurchasesUpdated;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.model.Option;
import com.melravia.payment.model.OrderDetails;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.KeyedRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchaseCancel implements PurchaseCallback {

	private Logger log = LoggerFactory.getLogger(PurchaseCancel.class);

	TopupService paymentGateway;

	DateRangeRepository purchaseRepository;

	KeyedRepository invoiceRepository;

	TaskExecutor executor;

	de.greenrobot.event.EventBus eventBus;

	@Override
	public void execute(final RequestParams params, final PaymentDetails details, final OrderDetails purchase, final PurchaseCallback.ResultListener callback) {
		this.executor.execute(new Runnable() {
			@Override
			public void run() {
				doCancel(params, details, purchase, callback);
			}
		});
	}

	private void doCancel(RequestParams params, PaymentDetails details, OrderDetails purchase, PurchaseCallback.ResultListener callback) {
		try {
			// Cancel the purchase at the gateway
			Option item = this.paymentGateway.checkPurchase(params, details, false);
			// Deleting purchase from local database
			deletePurchase(purchase);
			// Refresh the invoice
			refreshInvoice(details);
			// Now app can process result
			callback.onSuccess(item);
		} catch (PaymentException error) {
			callback.onError(error);
		}
	}

	/**
	 * Any exception here, including one from a null findAccount result, is logged as a warning and
	 * does not change the outcome reported to the caller.
	 */
	private void refreshInvoice(PaymentDetails details) {
		try {
			// Getting updated details of payment data
			PaymentDetails updatedDetails = this.paymentGateway.findAccount(details.getCode());
			// Puts the local id on the fresh gateway copy, so the saved invoice carries the local
			// id rather than the one the gateway returned.
			updatedDetails.setId(details.getId());
			// Updating invoice in local database
			this.invoiceRepository.save(updatedDetails);
			// Posting invoice update event
			this.eventBus.post(new CardHolder(updatedDetails));
		} catch (Exception ex) {
			log.warn("Error refreshing invoice", ex);
		}
	}

	/**
	 * A failed delete is logged and skips the PurchasesUpdated event.
	 */
	private void deletePurchase(OrderDetails purchase) {
		try {
			purchaseRepository.delete(purchase.getPaymentId());
			eventBus.post(new PurchasesUpdated());
		} catch (Exception ex) {
			log.error("Error deleting purchase", ex);
		}
	}

}
