package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.event.PlaceholderGamma;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.ledger.model.Contract;
import com.melravia.ledger.model.Account2;
import com.melravia.model.Payment.PaymentState;
import com.melravia.service.TopupNotifier;
import com.melravia.common.repository.DateRangeRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sets up auto-renewal for a purchase; if that fails, the purchase is stored as failed.
 */
public class PurchaseRecorder implements PurchaseStarter {
	
    /**
     * The four fields below are set by PurchaseRecorderFactory.
     */
    TopupNotifier paymentService;
    TaskExecutor executor;
    DateRangeRepository purchaseStore;
    EventBus client;
	private Logger log = LoggerFactory.getLogger(PurchaseRecorder.class);
	
    /**
     * Runs the auto-renew setup on the executor; on failure the contract is marked failed and the callback notified.
     */
    @Override
    public void start(final Account2 account, final Contract contract,
            final boolean autoRenew, final Callback callback) {
    	// The work runs on the executor, so start returns at once and the callback fires on the
    	// executor's thread.
    	executor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    // Only setAutoRenew runs here, and on success no callback method is called.
                    recordPurchase(account, contract, autoRenew, callback);
                } catch (PaymentException e) {
                    // The contract is marked failed and stored before the caller hears of the
                    // error.
                    markFailed(contract, e);
                    callback.onError(e);
                }
            }

        });
    }

    private void recordPurchase(Account2 account, Contract contract, boolean autoRenew, Callback callback) throws PaymentException {
        paymentService.setAutoRenew(account, contract.getReference2(), autoRenew);
    }

    protected void finishRecording(Contract contract) {
    	try {
    		// Errors from the insert or the event are logged and swallowed, so markFailed never
    		// throws from here.
    		purchaseStore.insert(contract);
    		client.post(new PlaceholderGamma());
    	} catch (Exception e) {
            log.error("Error recording purchase", e);
    	}
    }

    protected void markFailed(Contract contract, Exception e) {
	    // The current time from DateTime.now() becomes the contract end date and the end of the span
	    // from the start date.
	    org.joda.time.DateTime paid = org.joda.time.DateTime.now();
		contract.setEndDate(paid);
		contract.setTimestamp(new org.joda.time.Interval(contract.getStartDate(), paid).toDuration());
		contract.setState(PaymentState.FAILED);
		finishRecording(contract);
    }
}
