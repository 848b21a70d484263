package com.lanberel.pay24.registration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Refreshes the stored invoice billers from the invoicing server.
 */
public class LoadInvoiceBillersTask extends RegistrationTask {

	private static final Logger LOG = LoggerFactory.getLogger(LoadInvoiceBillersTask.class);

	com.melravia.b.f.async.InvoiceBillerListFetcher billerFetcher;

	public LoadInvoiceBillersTask(RegistrationService service, int retryCount) {
		super(service, retryCount);
	}

	/**
	 * The client reports its errors as an empty biller list, so a refresh that brings no billers
	 * counts as failed; otherwise the service would queue this task again and again.
	 */
	@Override
	protected int doWork() {
		try {
			if (billerFetcher.fetchBillersFromServer().isEmpty()) {
				return -1;
			}
			return 0;
		} catch (com.melravia.common.exception.ResponseException e) {
			LOG.warn("Error loading invoice billers: ", e);
			return -2;
		} catch (com.melravia.common.exception.NetworkException e) {
			LOG.warn("Error loading invoice billers", e);
			return -3;
		} catch (Exception e) {
			LOG.warn("Error loading invoice billers", e);
			return -1;
		}
	}
}
