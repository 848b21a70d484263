/*
 * Runs an invoice card payment on the executor while keeping a local purchase record in step.
 * doPurchase records a PENDING OrderDetails, charges through the gateway, stamps the outcome and
 * records again, then reloads and saves the invoice account, posts update events and records the
 * newest charge id. The callback gets onFailure if the charge throws, onSuccess if the refresh
 * also works, and onFailureWithResult if only the refresh fails.
 */
package com.melravia.b.f.async;

import com.melravia.common.event.CardHolder;
import com.melravia.common.event.CardWrapper;
import com.melravia.core.event.PurchasesUpdated;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.model.Payment;
import com.melravia.model.PaymentMethod;
import com.melravia.payment.model.Basket;
import com.melravia.payment.model.BasketItem;
import com.melravia.payment.model.OrderDetails;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.KeyedRepository;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoicePurchase implements InvoicePaymentService {

	private Logger log = LoggerFactory.getLogger(InvoicePurchase.class);

	TopupService paymentGateway;

	TaskExecutor executor;

	DateRangeRepository purchaseRepository;

	KeyedRepository invoiceRepository;

	de.greenrobot.event.EventBus eventBus;

	@Override
	public void purchase(
			final RequestParams request,
			final PaymentDetails details,
			final PaymentMethod method,
			final Money amount,
			final InvoicePurchase.PaymentCallback callback) {

		this.executor.execute(new Runnable() {
			@Override
			public void run() {
				doPurchase(request, details, method, amount, callback);
			}
		});
	}

	private void doPurchase(
			RequestParams request,
			PaymentDetails details,
			PaymentMethod method,
			Money amount,
			PaymentCallback callback) {

		// Start transaction
		final OrderDetails purchase = createPurchase(request, details, method, amount);

		// Insert transaction in database
		recordPurchase(purchase);

		// Declared before the try so the refresh step can still hand it to onSuccess or
		// onFailureWithResult.
		Basket basket;

		// Process purchase
		try {
			// With no explicit amount the invoice fee is charged, as createPurchase also stored.
			basket = this.paymentGateway.purchase(request, details, method, amount == null ? details.getFee() : amount);
			applySuccess(purchase, request, details, method, basket);
		} catch (PaymentException error) {
			applyFailure(purchase, request, details, method, error);
			callback.onFailure(error);
			return;
		}

		// Updating invoice
		try {
			// Reached after any gateway answer, even a basket that marked the purchase FAILED,
			// since only an exception takes the early return.
			PaymentDetails updatedDetails = this.paymentGateway.findAccount(details.getCode());
			// Saving invoice
			invoiceRepository.save(updatedDetails);
			// Posting invoice update events
			this.eventBus.post(new CardHolder(updatedDetails));
			this.eventBus.post(new CardWrapper(updatedDetails));
			// Store the id of the latest charge
			int sel = updatedDetails.getCharges().size() - 1;
			// Takes the last charge as the newest one; an empty charge list stores no id.
			if (sel >= 0) {
				purchase.setFourth(Long.toString(updatedDetails.getCharges().get(sel).getId()));
			}
			// Third write of the same record, now with the charge id; a refresh failure skips it.
			recordPurchase(purchase);
			callback.onSuccess(basket);
		} catch (PaymentException error) {
			callback.onFailureWithResult(basket, error);
		}
	}

	/**
	 * Builds the PENDING record only; details, method and params are read without null checks, and
	 * a null card type makes the switch throw before any record is written.
	 */
	protected OrderDetails createPurchase(
			RequestParams params,
			PaymentDetails details,
			PaymentMethod method,
			Money amount) {

		OrderDetails purchase = new OrderDetails();

		// Set state to pending
		purchase.setState(Payment.PaymentState.PENDING);

		// Set start time
		purchase.setStartDate(DateTime.now());

		// Generate sequence
		purchase.setAttempts(DateTimeZone.getDefault().getOffset(purchase.getStartDate()));

		// Set user keys
		purchase.setFirst(details.getCode());
		purchase.setThird(params.getName());
		purchase.setSecond(params.getSource());

		// Set amount
		if (amount != null) {
			purchase.setAmount(amount);
		} else {
			purchase.setAmount(details.getFee());
		}

		// Set card type
		purchase.setCardType(method.getCardType());

		// Set last digits of card
		String lastFour = null;
		String pan = method.getHolder();

		switch (method.getCardType()) {
			case AMEX:
				// A 15-character AMEX value keeps characters 10 to 14, its last five; any other
				// length leaves lastFour null.
				if (pan != null && pan.length() == 15) {
					lastFour = pan.substring(10, 15);
				}
				break;
			default:
				// Non-AMEX values need exactly 16 characters; substring(12, 16) keeps the last
				// four.
				if (pan != null && pan.length() == 16) {
					lastFour = pan.substring(12, 16);
				}
				break;
		}
		purchase.setRedirectUrl(lastFour);

		// Set note
		purchase.setNote(details.getNote());

		// Set reference
		purchase.setReference(details.getReference());

		return purchase;
	}

	private void applySuccess(OrderDetails purchase, RequestParams request, PaymentDetails details, PaymentMethod method, Basket basket) {

		// Set end time and duration
		DateTime completedAt = DateTime.now();
		purchase.setEndDate(completedAt);

		Interval time = new Interval(purchase.getStartDate(), completedAt);
		purchase.setTimestamp(time.toDuration());

		// Mark the purchase state
		if (basket.isSuccess() != null && basket.isSuccess()) {
			purchase.setState(Payment.PaymentState.SUCCEEDED);
		} else {
			purchase.setState(Payment.PaymentState.FAILED);
		}
		// Replaces the invoice note copied in createPurchase with the receipt.
		purchase.setNote(basket.getReceipt());

		// Get unit value from basket
		if (basket.getItems() != null && basket.getItems().size() > 0) {
			// Only the first item in iteration order supplies the unit; the others are ignored.
			BasketItem item = basket.getItems().iterator().next();
			purchase.setAuthCode(item.getUnit());
		}

		recordPurchase(purchase);
	}

	/**
	 * Same timing as applySuccess but always FAILED; the error is not stored on the record.
	 */
	private void applyFailure(OrderDetails purchase, RequestParams request, PaymentDetails details, PaymentMethod method, Exception error) {
		// Set end time and duration
		DateTime completedAt = DateTime.now();
		purchase.setEndDate(completedAt);

		// Calculate payment duration
		Interval duration = new Interval(purchase.getStartDate(), completedAt);
		purchase.setTimestamp(duration.toDuration());

		// Changing and saving payment state
		purchase.setState(Payment.PaymentState.FAILED);
		recordPurchase(purchase);
	}

	/**
	 * Every call inserts and posts PurchasesUpdated only if the insert worked; an exception from
	 * either is logged and swallowed, so doPurchase carries on.
	 */
	private void recordPurchase(OrderDetails purchase) {
		try {
			purchaseRepository.insert(purchase);
			eventBus.post(new PurchasesUpdated());
		} catch (Exception ex) {
			log.error("Error recording purchase", ex);
		}
	}

}
