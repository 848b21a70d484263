package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.DateValue;
import com.melravia.model.PaymentMethod;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Contract;
import java.util.Map;

import org.joda.time.Duration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Purchase presenter whose amount type is Duration. The amount passed on is taken from getStandardDays() only when the
 * value is a DateValue.
 */
public class ItemsFetchTask extends BasePurchasePresenter<Duration> {
  private Logger log2 = LoggerFactory.getLogger(ItemsFetchTask.class);

  @Override public void purchase(final Account2 account, final String reference,
      final Map<String, String> extras, final PaymentMethod paymentMethod,
      final Value<Duration> amount, final PresenterCallback callback) {

    // The purchase runs on callbackExecutor, so purchase() returns before the contract is created.
    callbackExecutor.execute(new Runnable() {
      @Override public void run() {

        doPurchase(account, reference, extras, paymentMethod, amount, callback);
      }
    });
  }

  @Override protected void doPurchase(final Account2 account, final String reference,
      final Map<String, String> extras, final PaymentMethod paymentMethod,
      final Value<Duration> amount, final PresenterCallback callback) {

    final Contract contract = buildContract(account, reference, amount, paymentMethod);
    // The contract is recorded before the try block, so a failure is still completed against a
    // recorded contract.
    recordPurchase(contract);

    try {
      submit(contract, account, balanceStore.findById2(account.getId()), reference, extras,
          amount instanceof DateValue ? amount.getValue().getStandardDays() : 0,
          paymentMethod, callback);
    } catch (Exception e) {
      // Every exception marks the contract as failed. Any other exception reaches the callback
      // wrapped in a PaymentException, with the original as the cause.
      completeFailure(contract, e);
      if (e instanceof PaymentException) {
        callback.onError((PaymentException) e);
      } else {
        callback.onError(new PaymentException(e));
      }
    }
  }
}
