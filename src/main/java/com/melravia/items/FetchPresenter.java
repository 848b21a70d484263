/*
 * Runs an items fetch against a TopupNotifier and forwards the notifier's events to the caller.
 * fetchItems records the callback and a start value, then queues doFetch on callbackExecutor, so
 * it returns before any subscription exists. doFetch subscribes to balances and maps each notifier
 * event onto the FetchCallback captured for that call. onComplete asks the notifier to refresh.
 * executor2 is dereferenced in doFetch and onComplete, so FetchPresenterInjector must have run
 * first.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.executor.Percentage;
import com.melravia.model.Payment;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Query2;
import com.melravia.purchase.ExecutingTask;
import com.melravia.service.TopupNotifier;
import java.util.Collection;

public class FetchPresenter extends ExecutingTask implements FetchContract {
  private FetchCallback callback;

  TopupNotifier executor2;

  private long startTime;

  private Percentage result;

  /**
   * The callback field is overwritten on every call. Each fetch still delivers its results to the
   * callback it was given.
   */
  @Override public void fetchItems(final Account2 account, final FetchCallback callback) {
    this.callback = callback;

    // A null account id gives 0; an id of 42 gives 42.
    startTime = account.getId() != null ? account.getId() : 0L;
    // callbackExecutor is inherited from ExecutingTask and is set by ExecutingTaskMembersInjector
    // during injection.
    callbackExecutor.execute(new Runnable() {

      @Override public void run() {
        doFetch(account, callback);
      }
    });
  }

  public void doFetch(final Account2 account, final FetchCallback callback) {

    // All events, including items and progress, use the callback captured for this call.
    executor2.subscribeBalances(account, new TopupNotifier.ResultCallback() {

      @Override public void onItems(final Account2 account, final Collection<Query2> result) {
        deliverItems(callback, result);
      }

      // Progress events are reported through deliverError, so they reach the callback's onFailure
      // rather than a separate progress method.
      @Override public void onProgress(final Account2 account, Integer progress, String message) {
        deliverError(callback, progress, message);
      }

      @Override public void onFinished(Account2 account) {
        callback.onFinish();
      }

      @Override public void onStart(Account2 account) {
        callback.onStart();
      }

      @Override public void onFailure(Account2 account, PaymentException error) {
        callback.onError(error);
      }
    });
  }

  @Override public void onComplete() {
    executor2.refresh();
  }

  @Override public Percentage getPercentage() {
    return result;
  }

  private void deliverItems(FetchCallback callback, Collection<Query2> result) {
    callback.onSuccess(result);
  }

  private void deliverError(FetchCallback callback, final Integer code, final String message) {
    // The code becomes the first Fraction argument and 1000 the second, so a progress of 250
    // becomes Fraction(250, 1000).
    callback.onFailure(new Payment.Fraction(code, 1000), message);
  }
}
