/*
 * Looks up one stored invoice by code and reference, then its account, then an entry keyed by that
 * account's source, and returns all three together through the callback. lookupInvoice runs this
 * on the executor, while loadInvoice does the same work on the calling thread.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.CurrentRepository;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

public class InvoiceDetailLoader implements InvoiceLookupService {

	KeyedRepository invoiceStore;

	NamedEntityRepository accountService;
	
	CurrentRepository lookupService;

	TaskExecutor executor;
	
	@Override
	public void lookupInvoice(final String code, final String reference, final LookupCallback callback) {
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				loadInvoice(code, reference, callback);
			}
		});	
	}
	
	public void loadInvoice(String code, String reference, LookupCallback callback) {
		
		try {
			PaymentDetails details = invoiceStore.findByKeys(code,reference);
			// Relies on the invoice memo holding the account name. An invoice or account that is
			// not stored ends in onFailure.
			if (details == null) {
				throw new PaymentException("No stored invoice " + code);
			}
			RequestParams account = accountService.findByName(details.getMemo());
			if (account == null) {
				throw new PaymentException("No stored account " + details.getMemo());
			}
			// The third lookup result is passed on as it is; unlike the first two, a null from it
			// is not checked and reaches onResult.
			callback.onResult(details, account, lookupService.findByName(account.getSource()));
		} catch (PaymentException e) {
			callback.onFailure(e);
		}
	}

}
