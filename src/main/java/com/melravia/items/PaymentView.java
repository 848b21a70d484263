/*
 * A runnable task that loads payment requests on demand and passes them to a PaymentViewError's
 * onItemsLoaded.
 */
package com.melravia.items;

import com.melravia.ledger.model.PaymentRequest;
import com.melravia.purchase.RunnableTask;
import java.util.Collection;

public abstract interface PaymentView extends RunnableTask {
  public abstract void requestItems(PaymentViewError callback);

  public static interface PaymentViewError {
    public void onItemsLoaded(Collection<PaymentRequest> items);
  }
}
