/*
 * Submits a money purchase for an account. purchase queues doPurchase on callbackExecutor.
 * doPurchase builds and records a contract, then submits it with the account's balance from
 * balanceStore and the amount in minor units. Any exception marks the contract as failed and is
 * reported through onError.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.MoneyValue;
import com.melravia.model.PaymentMethod;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Contract;
import java.util.Map;

import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoneyFetchTask extends BasePurchasePresenter<Money> {
  private Logger log3 = LoggerFactory.getLogger(MoneyFetchTask.class);

  @Override public void purchase(final Account2 account, final String reference,
      final Map<String, String> extras, final PaymentMethod paymentMethod,
      final Value<Money> amount, final PresenterCallback callback) {

    callbackExecutor.execute(new Runnable() {
      @Override public void run() {

        doPurchase(account, reference, extras, paymentMethod, amount, callback);
      }
    });
  }

  @Override protected void doPurchase(final Account2 account, final String reference,
      final Map<String, String> extras, final PaymentMethod paymentMethod,
      final Value<Money> amount, final PresenterCallback callback) {

    // The contract is built before the try block, so the catch block can still pass it to
    // completeFailure.
    final Contract contract = buildContract(account, reference, amount, paymentMethod);
    recordPurchase(contract);

    try {
      // Only a MoneyValue contributes an amount, in minor units; for example 12.34 in a
      // two-decimal currency gives 1234. Any other Value gives 0.
      submit(contract, account, balanceStore.findById2(account.getId()), reference, extras,
          amount instanceof MoneyValue ? amount.getValue().getAmountMinorLong() : 0,
          paymentMethod, callback);
    } catch (Exception e) {
      // This runs before the error is reported, so the contract is already marked as failed when
      // onError is called.
      completeFailure(contract, e);
      if (e instanceof PaymentException) {
        // Unlike ItemsFetchTask, errors here go through onError rather than straight to
        // callback.onError. Other exceptions reach it wrapped, with the original as the cause.
        onError(callback, (PaymentException) e);
      } else {
        onError(callback, new PaymentException(e));
      }
    }
  }
}
