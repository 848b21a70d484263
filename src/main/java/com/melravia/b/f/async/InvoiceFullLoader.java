/*
 * Brings the local account, invoice and transaction stores in line with the remote service, then
 * posts the new account and invoice lists on the event bus. fetchInvoices does this on the calling
 * thread; loadInvoices runs it on the executor and reports through the callback. Accounts and
 * invoices are each synced by inserting every remote item and then deleting the stored ones the
 * remote list lacks. Stored transactions are then updated per charge.
 */
package com.melravia.b.f.async;

import java.util.Collection;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.melravia.common.event.CardListHolder;
import com.melravia.common.event.TransactionList;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Payment;
import com.melravia.model.Payment.PaymentState;
import com.melravia.payment.model.Charge;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.service.TopupService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceFullLoader implements FullInvoiceLoader {

	private static final Logger LOG = LoggerFactory.getLogger(InvoiceFullLoader.class);
	
	
	TopupService invoiceClient;

	TaskExecutor executor;
	
	KeyedRepository invoiceStore;

	NamedEntityRepository accountService;
	
	DateRangeRepository transactionService;
	
	de.greenrobot.event.EventBus eventBus;
	
	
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
	public Collection<PaymentDetails> fetchInvoices() throws PaymentException {
		
		Collection<RequestParams> accounts = invoiceClient.listAccounts();
		deleteStaleAccounts(accounts);
		invoiceStore.findLatest();
		Collection<PaymentDetails> invoices = invoiceClient.getAccountToken((org.joda.time.DateTime) null);
		deleteStaleInvoices(invoices);
		syncTransactions(invoices);
            // Both events are posted only after every step above returned without throwing; a
            // failure anywhere skips them and reaches the caller.
            eventBus.post(new TransactionList(accounts));
            eventBus.post(new CardListHolder(invoices));
		return invoices;
	}

	private void deleteStaleInvoices(final Collection<PaymentDetails> invoices) throws WrappedPaymentException {
		
		if (invoices == null)
			return;
	
		for (PaymentDetails invoice: invoices)
			invoiceStore.insert(invoice);
		
		int deleted = 0;
		
		Collection<PaymentDetails> all = invoiceStore.findAll2();
		// Remote invoices were inserted first, so this sweep only removes stored ones. An invoice
		// with a null code is deleted outright; any other survives only if a remote invoice has an
		// equal code. An empty remote list therefore deletes every stored invoice, while a null
		// list returns early and deletes none.
		for (final PaymentDetails existing: all) 
			if (existing.getCode() == null || !Iterables.any(invoices, new Predicate<PaymentDetails>() {

				@Override
				public boolean apply(PaymentDetails candidate) {					
					return existing.getCode().equals(candidate.getCode());
				}
			})) {
				invoiceStore.delete(existing.getId());  			
				deleted++;
			}
		
		if (deleted > 0)
			LOG.info("{} invoices deleted", deleted);
	}

	private void deleteStaleAccounts(final Collection<RequestParams> accounts) throws WrappedPaymentException {
		
		if (accounts == null)
			return;

		for (RequestParams account: accounts)
			accountService.insert(account);

		int deleted = 0;

		Collection<RequestParams> all = accountService.findAll2();
		// Same insert-then-sweep as for invoices, but matching accounts by name. For example,
		// stored names A, B, C against remote A, C delete B and log a count of 1.
		for (final RequestParams existing: all) 
			if (existing.getName() == null || !Iterables.any(accounts, new Predicate<RequestParams>() {

				@Override
				public boolean apply(RequestParams candidate) {					
					return existing.getName().equals(candidate.getName());
				}
			})) {
				accountService.delete(existing.getId());  			
				deleted++;
			}
		
		if (deleted > 0)
			LOG.info("{} accounts deleted", deleted);
	}

	
	private void syncTransactions(Collection<PaymentDetails> invoices) throws WrappedPaymentException {

		if (invoices == null)
			return;

		for (PaymentDetails invoice: invoices)
			
			for (Charge charge: invoice.getCharges()) {
		
				// Charge ids are turned into strings to pair with the invoice code, so invoice
				// code X with charge 42 is looked up as (X, "42"). Charges with no stored
				// transaction are skipped.
				Payment transaction = transactionService.findByPair(invoice.getCode(),	Long.toString(charge.getId()));
				
				if (transaction != null) {
					
					boolean dirty = false;
					
					// Taxable charges force SUCCEEDED and non-taxable ones force FAILED. Only when
					// the state already agrees is the kind compared with the auth code, and any
					// state change also rewrites the auth code.
					if (charge.isTaxable() && !transaction.isSucceeded()) {
						transaction.setState(PaymentState.SUCCEEDED);
						dirty = true;
					}
					else if (!charge.isTaxable() && transaction.isSucceeded()) {
						transaction.setState(PaymentState.FAILED);
						dirty = true;
					}
					else if (!charge.getKind().equals(transaction.getAuthCode())) {
						dirty = true;						
					}
					
					if (dirty) {
						transaction.setAuthCode(charge.getKind());
						transactionService.save(transaction);
					}
						
				}
			}
	}


}
