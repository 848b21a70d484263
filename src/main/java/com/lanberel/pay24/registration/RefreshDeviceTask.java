package com.lanberel.pay24.registration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gets the device a push token; the changed profile is then sent by the registration update.
 */
public class RefreshDeviceTask extends RegistrationTask {

	private static final Logger LOG = LoggerFactory.getLogger(RefreshDeviceTask.class);

	private final RegistrationService service;

	public RefreshDeviceTask(RegistrationService service, int retryCount) {
		super(service, retryCount);
		this.service = service;
	}

	@Override
	protected int doWork() {
		try {
			service.getPushManager().refreshToken();
			return 0;
		} catch (Exception e) {
			LOG.warn("Error refreshing the push token", e);
			return -1;
		}
	}
}
