/*
 * Loads every PaymentMethod from the ItemRepository inside a Runnable given to the inherited
 * executor. It then passes the collection, or the PaymentException, to the callback through a
 * Runnable given to the inherited scheduler.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.common.repository.ItemRepository;

import java.util.Collection;

public class PurchaseListFetcher extends BaseTask implements PurchaseListLookup {

  ItemRepository subscriptionRepository;

  /**
   * Takes no id, so the whole collection from findAll2 is delivered, and an empty or null
   * collection goes to onSuccess unchanged.
   */
  @Override
  public void fetchAll(final Callback callback) {
    executor.execute(new Runnable() {

      @Override
      public void run() {
        try {
          final Collection<PaymentMethod> result = loadAll();
          notifySuccess(callback, result);
        } catch (PaymentException e) {
          // Only a PaymentException is routed to onError; other exceptions are not caught here.
          notifyError(callback, e);
        }
      }
    });
  }

  private void notifySuccess(final Callback callback,
                             final Collection<PaymentMethod> result) {
    scheduler.execute(new Runnable() {

      @Override
      public void run() {
        callback.onSuccess(result);
      }
    });
  }

  private void notifyError(final Callback callback,
                           final PaymentException e) {
    scheduler.execute(new Runnable() {

      @Override
      public void run() {
        callback.onError(e);
      }
    });
  }

  /**
   * Public and synchronous, so it can be called without the executor or a callback.
   */
  public Collection<PaymentMethod> loadAll() throws WrappedPaymentException {
    return subscriptionRepository.findAll2();
  }
}
