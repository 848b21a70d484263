/*
 * Links an account on the executor: doLink asks the gateway for account summaries, stores the
 * returned params, refreshes the invoice list, posts a TransactionHolder event and calls
 * onSuccess. A PaymentException from these steps is logged and sent to onError, while a failed
 * invoice refresh only logs a warning and the link still succeeds.
 */
package com.melravia.b.f.async;

import com.melravia.common.event.TransactionHolder;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.payment.model.RequestParams;
import com.melravia.common.repository.NamedEntityRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceAccountLinkerImpl implements InvoiceAccountLinker {

	private static final Logger log = LoggerFactory.getLogger(InvoiceAccountLinkerImpl.class);

	TopupService paymentGateway;

	NamedEntityRepository accountRepository;

	/**
	 * Held as a provider so a loader is obtained only when a sync runs, through get() inside
	 * syncInvoiceList.
	 */
	javax.inject.Provider<FullInvoiceLoader> invoiceListSyncer;

	TaskExecutor executor;

	de.greenrobot.event.EventBus eventBus;

    @Override
	public void link(final RequestParams params, final Callback callback) {
		this.executor.execute(new Runnable() {
			@Override
			public void run() {
				doLink(params, callback);
			}
		});
	}

	private void doLink(RequestParams params, Callback callback) {
		try {
			// The event and the callback receive the original params, while only the params
			// returned by the gateway are stored.
			RequestParams updatedParams = this.paymentGateway.listAccountSummaries(params);
			// Save to local database immediately
			saveAccountLink(updatedParams);
			// Refresh invoices
			syncInvoiceList();
			// Posting account link event
			eventBus.post(new TransactionHolder(params));
			// Now we'll process result
			callback.onSuccess(params);
		} catch (PaymentException error) {
			log.error("Error creating invoice account link from server.", error);
			callback.onError(error);
		}
	}

	private void saveAccountLink(RequestParams params) throws WrappedPaymentException {
		// Nothing to do
		if (params == null) {
			// A null gateway result stores nothing; the sync, the event and onSuccess still
			// follow.
			return;
		}
		// Saving
		this.accountRepository.insert(params);
	}

	/**
	 * Synchronize the invoice list with the server.
	 */
	private void syncInvoiceList() {
		try {
            this.invoiceListSyncer.get().fetchInvoices();
		} catch (Exception ex) {
			log.warn("Error getting invoice list from server.", ex);
		}
	}

}
