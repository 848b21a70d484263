/*
 * Loads one Payment by database id from the DateRangeRepository inside a Runnable given to the
 * inherited executor. The outcome then reaches the callback through a second Runnable given to the
 * inherited scheduler.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Payment;
import com.melravia.common.repository.DateRangeRepository;

public class PaymentFetcher extends BaseTask implements PaymentLookup {

  DateRangeRepository purchaseRepository;

  @Override
  public void fetch(final long databaseId, final Callback callback) {
    executor.execute(new Runnable() {

      @Override
      public void run() {

        try {
          // A null Payment from the repository is still reported through onSuccess.
          final Payment payment = loadPurchase(callback, databaseId);
          scheduler.execute(new Runnable() {
            @Override
            public void run() {
              callback.onSuccess(payment);
            }
          });
        } catch (final PaymentException e) {
          scheduler.execute(new Runnable() {
            @Override
            public void run() {
              callback.onError(e);
            }
          });
        }
      }
    });
  }

  public Payment loadPurchase(Callback callback, long databaseId)
      throws WrappedPaymentException {
    // Long.valueOf boxes the primitive id into the Long passed to find.
    return purchaseRepository.find(Long.valueOf(databaseId));
  }
}
