package com.lanberel.pay24.registration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends the changed client profile to the registration server and stores it as the one sent.
 */
public class UpdateRegistrationTask extends RegistrationTask {

	private static final Logger LOG = LoggerFactory.getLogger(UpdateRegistrationTask.class);

	com.melravia.service.PaymentSession registrationClient;

	private final RegistrationService service;

	public UpdateRegistrationTask(RegistrationService service, int retryCount) {
		super(service, retryCount);
		this.service = service;
	}

	@Override
	protected int doWork() {
		try {
			com.melravia.payment.profile.UserProfile profile = service.getRegistrationState().getProfile();
			registrationClient.confirm(profile);
			service.getSettingsStore().removeName(com.lanberel.pay24.data.model.ClientJsonMapper.toJson(profile));
			return 0;
		} catch (com.melravia.common.exception.ResponseException e) {
			LOG.warn("Error updating registration: ", e);
			return -2;
		} catch (com.melravia.common.exception.NetworkException e) {
			LOG.warn("Error updating registration", e);
			return -3;
		} catch (Exception e) {
			LOG.warn("Error updating registration", e);
			return -1;
		}
	}
}
