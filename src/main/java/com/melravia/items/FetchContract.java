/*
 * Declares an items fetch that can also report a percentage and react to completion through its
 * two parent interfaces, plus FetchCallback, which receives start, items, progress-based failures,
 * errors and finish for each fetch.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Payment;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Query2;
import com.melravia.purchase.CompletionListener;
import com.melravia.purchase.PercentageProvider;
import java.util.Collection;

public abstract interface FetchContract extends PercentageProvider, CompletionListener {
  public abstract void fetchItems(Account2 account, FetchCallback callback);

  public static interface FetchCallback {
    public void onFinish();

    public void onError(PaymentException error);

    public void onSuccess(Collection<Query2> result);

    public void onStart();

    /**
     * FetchPresenter calls this for each notifier progress event, with the progress integer placed
     * over a fixed 1000.
     */
    public void onFailure(Payment.Fraction progress, String message);
  }
}
