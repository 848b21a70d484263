/*
 * Contract for fetching one Payment by id and reporting it, or a PaymentException, to Callback.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Payment;

public interface PurchaseLookup {

  void fetch(long id, Callback callback);

  interface Callback {

    void onSuccess(Payment purchase);

    void onError(PaymentException e);
  }
}
