/*
 * Loads one PaymentMethod by id from the ItemRepository inside a Runnable given to the inherited
 * executor. The result or the PaymentException is then passed to the callback through a second
 * Runnable given to the inherited scheduler.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.common.repository.ItemRepository;

public class SubscriptionFetcher extends BaseTask implements SubscriptionLookup {

  ItemRepository subscriptionRepository;

  @Override
  public void fetch(final long id, final Callback callback) {
    executor.execute(new Runnable() {

      @Override
      public void run() {
        try {
          // A null result from find is still sent to onSuccess.
          final PaymentMethod subscription = loadSubscription(id);
          scheduler.execute(new Runnable() {
            @Override
            public void run() {
              callback.onSuccess(subscription);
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

  public PaymentMethod loadSubscription(long id) throws WrappedPaymentException {
    return subscriptionRepository.find(id);
  }
}
