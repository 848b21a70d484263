/*
 * Contract for fetching all PaymentMethod entries at once and reporting the collection or a
 * PaymentException to Callback.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;

import java.util.Collection;

public interface PurchaseListLookup {

  void fetchAll(Callback callback);

  interface Callback {

    void onSuccess(Collection<PaymentMethod> result);

    void onError(PaymentException e);
  }
}
