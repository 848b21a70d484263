/*
 * Contract for fetching the Bill collection of an id and handing either the result or a
 * PaymentException to Callback.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Bill;

import java.util.Collection;

public interface HistoryLookup {

  void fetch(long id, Callback callback);

  interface Callback {

    void onSuccess(Collection<Bill> result);

    void onError(PaymentException e);
  }
}
