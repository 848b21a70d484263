/*
 * Fetches the account list from the remote service on the executor and reconciles the local
 * account store with it. It then posts the list on the event bus and passes it to the callback.
 * Any PaymentException along the way skips the post and goes to onFailure instead.
 */
package com.melravia.b.f.async;

import java.util.Collection;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.melravia.common.event.TransactionList;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.payment.model.RequestParams;
import com.melravia.service.TopupService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceSyncLoader implements InvoiceLoader {

	private static final Logger LOG = LoggerFactory.getLogger(InvoiceSyncLoader.class);
	
	
	TopupService invoiceClient;

	NamedEntityRepository accountService;
	
	TaskExecutor executor;
	
	de.greenrobot.event.EventBus eventBus;
		
	@Override
	public void loadInvoices(final LoadCallback callback) {
		
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				fetchInvoices(callback);
			}
		});
		
	}

	
	private void fetchInvoices(LoadCallback callback) {

		try {
			Collection<RequestParams> accounts = invoiceClient.listAccounts();
			removeStaleAccounts(accounts);
			eventBus.post(new TransactionList(accounts));
			callback.onSuccess(accounts);
		} catch (PaymentException e) {
			callback.onFailure(e);
		}
	}

	private void removeStaleAccounts(final Collection<RequestParams> accounts) throws WrappedPaymentException {
		
		if (accounts == null)
			return;
		
		// Remote accounts are inserted first. Then any stored account with a null name, or with no
		// remote account of the same name, is deleted, so stored A, B against remote A leaves only
		// A. An empty list deletes all stored accounts, while a null one deletes none.
		for (RequestParams account: accounts)
			accountService.insert(account);

		Collection<RequestParams> all = accountService.findAll2();
		for (final RequestParams existing: all) 
			if (existing.getName() == null || !Iterables.any(accounts, new Predicate<RequestParams>() {

				@Override
				public boolean apply(RequestParams candidate) {					
					return existing.getName().equals(candidate.getName());
				}
			}))
				accountService.delete(existing.getId());  			
	}

}
