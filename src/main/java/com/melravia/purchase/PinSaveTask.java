/*
 * Passes a PIN to SettingsRepository.removeToken on the injected executor and reports the outcome
 * through PinSaver.Callback.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.repository.SettingsRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PinSaveTask extends BaseTask implements PinSaver {

    private static Logger logger = LoggerFactory.getLogger(PinSaveTask.class);

    SettingsRepository pinService;

    private Callback callback;
    private String pin;

    @Override
    public void savePin(String pin, Callback callback) {
        // run reads pin and callback from these fields, so a second savePin before the first run
        // starts overwrites both.
        this.pin = pin;
        this.callback = callback;

        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            pinService.removeToken(pin);
        } catch (Exception ex) {
            // Any Exception is logged and wrapped in PaymentException; the return keeps onSuccess
            // from firing too.
            logger.error("Error saving PIN", ex);
            callback.onError(new PaymentException(ex));
            return;
        }

        callback.onSuccess();
    }

}
