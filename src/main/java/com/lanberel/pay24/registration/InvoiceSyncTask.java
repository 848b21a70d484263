package com.lanberel.pay24.registration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reloads the invoices from the invoicing server and clears the payment sync flag (bit 2).
 */
public class InvoiceSyncTask extends RegistrationTask {

	private static final Logger LOG = LoggerFactory.getLogger(InvoiceSyncTask.class);

	com.melravia.b.f.async.FullInvoiceLoader invoiceLoader;
	com.melravia.common.repository.SettingsRepository syncStatus;

	public InvoiceSyncTask(RegistrationService service, int retryCount) {
		super(service, retryCount);
	}

	@Override
	protected int doWork() {
		try {
			invoiceLoader.fetchInvoices();
			syncStatus.updateSize(0, 2);
			return 0;
		} catch (com.melravia.common.exception.ResponseException e) {
			LOG.warn("Error syncing invoices: ", e);
			return -2;
		} catch (com.melravia.common.exception.NetworkException e) {
			LOG.warn("Error syncing invoices", e);
			return -3;
		} catch (Exception e) {
			LOG.warn("Error syncing invoices", e);
			return -1;
		}
	}
}
