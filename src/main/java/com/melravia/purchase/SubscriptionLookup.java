/*
 * Contract for fetching one PaymentMethod by id and reporting it or a PaymentException to
 * Callback.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;

public interface SubscriptionLookup {

  void fetch(long id, Callback callback);

  interface Callback {

    void onSuccess(PaymentMethod subscription);

    void onError(PaymentException e);
  }
}
