/*
 * Deletes an invoice account off the calling thread: the executor runs the gateway token lookup,
 * then the local invoice and account removals, then the callback. Only a PaymentException from the
 * gateway lookup reaches onError.
 */
package com.melravia.b.f.async;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.payment.model.RequestParams;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceAccountDeleterImpl implements InvoiceAccountDeleter {

	private static final Logger log = LoggerFactory.getLogger(InvoiceAccountDeleterImpl.class);

	TopupService paymentGateway;

	TaskExecutor executor;

	NamedEntityRepository accountRepository;

	KeyedRepository invoiceRepository;

	de.greenrobot.event.EventBus eventBus;

	@Override
	public void delete(final RequestParams params, final Callback callback) {
		this.executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// A failure here skips both local deletes and goes straight to onError.
					paymentGateway.getAccountToken(params);
					deleteAccount(params);
					callback.onSuccess(params);
				} catch (PaymentException error) {
					callback.onError(error);
				}
			}
		});
	}

	private void deleteAccount(RequestParams params) {
		// If removing the invoice throws, the account delete is skipped; either failure is only
		// logged, so delete(...) still reports onSuccess.
		try {
			invoiceRepository.deleteByName(params.getName());
			accountRepository.delete(params.getId());
		} catch (Exception ex) {
			log.error("Error deleting invoice account", ex);
		}
	}

}
