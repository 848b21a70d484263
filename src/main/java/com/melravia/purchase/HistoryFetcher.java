/*
 * Looks up the Bill collection for one id and reports it through a HistoryLookup.Callback. fetch
 * runs the lookup in a Runnable given to the inherited executor, then routes either the result or
 * the PaymentException through the inherited scheduler, which invokes the callback. Both inherited
 * fields and historyRepository must be injected before fetch is called.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Bill;
import com.melravia.common.repository.GroupedRepository;

import java.util.Collection;

public class HistoryFetcher extends BaseTask implements HistoryLookup {

  GroupedRepository historyRepository;

  @Override
  public void fetch(final long id, final Callback callback) {
    executor.execute(new Runnable() {

      @Override
      public void run() {
        try {
          final Collection<Bill> result = loadHistory(id);
          notifySuccess(callback, result);
        } catch (PaymentException e) {
          // Only a PaymentException becomes onError; other exception types are not caught in this
          // block.
          notifyError(callback, e);
        }
      }
    });
  }

  private void notifySuccess(final Callback callback,
                             final Collection<Bill> result) {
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
   * Public and synchronous, so it can be called directly without going through the executor or a
   * callback.
   */
  public Collection<Bill> loadHistory(long id) throws WrappedPaymentException {
    return historyRepository.findByGroup(id);
  }
}
