package com.lanberel.pay24.registration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One unit of registration work run by RegistrationService; a failed run schedules the next retry
 * alarm with the retry count raised by one.
 */
abstract class RegistrationTask {

    private static final Logger LOG = LoggerFactory.getLogger(RegistrationTask.class);

    private final RegistrationService service;

    private final int retryCount;

    RegistrationTask(RegistrationService service, int retryCount) {
        this.service = service;
        this.retryCount = retryCount;
    }

    /**
     * Returns 0 on success, -1 for an unexpected error, -2 for a response error and -3 for a
     * network error.
     */
    protected abstract int doWork();

    /**
     * Returns true when the work succeeded.
     */
    public boolean execute() {
        int result = doWork();
        if (result == 0) {
            return true;
        }
        LOG.info("{} failed with result {}", getClass().getSimpleName(), result);
        RegistrationAlarmReceiver.scheduleRetryAlarm(service, retryCount + 1);
        return false;
    }
}
