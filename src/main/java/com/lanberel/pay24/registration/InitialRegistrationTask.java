/*
 * Sends the user profile held in the service's registration state to start a topup and stores the
 * returned token in the settings. It then calls removeName on the settings with the profile
 * serialised as JSON. It returns 0 on success, -2 for a ResponseException, -3 for a
 * NetworkException and -1 for any other failure, and logs each failure.
 */
package com.lanberel.pay24.registration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitialRegistrationTask extends RegistrationTask {

	private static final Logger LOG = LoggerFactory.getLogger(InitialRegistrationTask.class);

	com.melravia.common.repository.SettingsRepository syncStatus;
	com.melravia.service.PaymentSession registrationClient;

	private final RegistrationService service;
	
	public InitialRegistrationTask(RegistrationService service, int retryCount) {
		super(service, retryCount);
		this.service = service;
	}

	@Override
	protected int doWork() {
		try {
			com.melravia.payment.profile.UserProfile profile = service.getRegistrationState().getProfile();
			String token = registrationClient.startTopup(profile);
			syncStatus.setToken(token);
			// Runs only after the token is stored; if startTopup throws, neither settings call
			// happens.
			syncStatus.removeName(com.lanberel.pay24.data.model.ClientJsonMapper.toJson(profile));
			return 0;
		} catch (com.melravia.common.exception.ResponseException e) {
			LOG.warn("Error sending initial registration: ", e);
			return -2;
		} catch (com.melravia.common.exception.NetworkException e) {
			LOG.warn("Error sending initial registration", e);
			return -3;
		} catch (Exception e) {
			LOG.warn("Error sending initial registration", e);
			return -1;
		}
	}
}
