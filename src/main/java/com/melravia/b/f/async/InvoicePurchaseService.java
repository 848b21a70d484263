/*
 * Purchases an invoice through the remote service on the executor while keeping a local record of
 * the attempt. A pending record is built first and the purchase is made. The record is then closed
 * as succeeded or failed, with its end time and duration, and inserted, with an event posted after
 * insertion. On success the invoice is also refetched, saved locally and announced before
 * onSuccess; on failure the callback gets the exception.
 */
package com.melravia.b.f.async;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.melravia.common.event.CardHolder;
import com.melravia.common.event.PlaceholderAlpha;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.exception.PaymentException;
import com.melravia.model.Option;
import com.melravia.model.Payment;
import com.melravia.payment.model.OrderDetails;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.service.TopupService;

public class InvoicePurchaseService implements InvoicePurchaser {

    TopupService invoiceService;

    DateRangeRepository transactionService;

    KeyedRepository invoiceStore;

    TaskExecutor executor;

    de.greenrobot.event.EventBus eventBus;

    private Logger log = LoggerFactory.getLogger(InvoicePurchaseService.class);

	@Override
	public void purchaseInvoice(final RequestParams account, final PaymentDetails invoice, final PurchaseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                executePurchase(account, invoice, callback);
            }
        });
	}

    private void executePurchase(RequestParams account, PaymentDetails invoice, PurchaseCallback callback) {
        // Built before the try so both outcomes close the same record; its start time is what the
        // recorded duration is measured from.
        OrderDetails transaction = createTransaction(account, invoice);

        try {
            Option option = invoiceService.checkPurchase(account, invoice, true);
            recordSuccess(transaction, account, invoice);
            // Errors inside the refresh and the record save are caught and only logged, so neither
            // turns a completed purchase into onFailure.
            refreshInvoice(invoice);
            callback.onSuccess(option);
        } catch (PaymentException e) {
            recordFailure(transaction, account, invoice, e);
            callback.onFailure(e);
        }

    }

    private void refreshInvoice(PaymentDetails invoice) {
        try {
            PaymentDetails details = invoiceService.findAccount(invoice.getCode());
            // Copies the stored id onto the freshly fetched copy, so it is saved under the same id
            // as the invoice passed in.
            details.setId(invoice.getId());
            invoiceStore.save(details);
            eventBus.post(new CardHolder(details));
        } catch (Exception e) {
            log.warn("Error refreshing invoice", e);
        }
    }


    private OrderDetails createTransaction(RequestParams account, PaymentDetails invoice) {
        OrderDetails transaction = new OrderDetails();
        transaction.setState(Payment.PaymentState.PENDING);
        transaction.setStartDate(DateTime.now());
        // Stores the default zone's offset from UTC in milliseconds at the start instant, for
        // example 3600000 in a zone one hour ahead.
        transaction.setAttempts(DateTimeZone.getDefault().getOffset(transaction.getStartDate()));

        transaction.setFirst(invoice.getCode());
        transaction.setThird(account.getName());
        transaction.setSecond(account.getSource());
        transaction.setAmount(invoice.getFee());
        transaction.setEnabled(true);

        return transaction;

    }

        /**
         * Marks the transaction as succeeded, records its end time and duration and saves it.
         */

    private void recordSuccess(final OrderDetails transaction, RequestParams account, PaymentDetails invoice) {

        DateTime now = DateTime.now();

        transaction.setEndDate(now);
        // Duration runs from the start stamped in createTransaction to now. For example, a start
        // at 10:00:00.000 and now at 10:00:02.500 gives 2500 ms.
        transaction.setTimestamp(new Interval(transaction.getStartDate(), now).toDuration());
        transaction.setState(Payment.PaymentState.SUCCEEDED);

        saveTransaction(transaction);
    }


    private void recordFailure(final OrderDetails transaction, RequestParams account, PaymentDetails invoice, Exception exception) {

        DateTime now = DateTime.now();

        transaction.setEndDate(now);
        transaction.setTimestamp(new Interval(transaction.getStartDate(), now).toDuration());
        transaction.setState(Payment.PaymentState.FAILED);

        saveTransaction(transaction);
    }

    private void saveTransaction(OrderDetails transaction) {
        try {
            transactionService.insert(transaction);
            // The event is posted only after a successful insert; an insert failure is logged and
            // swallowed, and the event is skipped.
            eventBus.post(new PlaceholderAlpha());

        } catch (Exception e) {
            log.error("Error recording purchase", e);
        }
    }


}
