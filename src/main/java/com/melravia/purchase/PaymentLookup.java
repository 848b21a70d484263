/*
 * Contract for fetching one Payment by id and handing the result or a PaymentException to
 * Callback.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Payment;

public interface PaymentLookup {

  void fetch(long id, Callback callback);

  interface Callback {

    void onSuccess(Payment payment);

    void onError(PaymentException e);
  }
}
