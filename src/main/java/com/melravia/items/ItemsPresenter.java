/*
 * Loads payment request types on a background executor and delivers them on the scheduler. Each
 * run registers one more listener, and every listener reads the callback field at delivery time,
 * so the latest requestItems receives all deliveries.
 */
package com.melravia.items;

import com.melravia.ledger.model.PaymentRequest;
import com.melravia.purchase.BaseTask;
import com.melravia.common.repository.TypeCatalog;
import java.util.Collection;

public class ItemsPresenter extends BaseTask implements PaymentView {
  TypeCatalog dataSource;

  private PaymentViewError callback;

  @Override public void requestItems(PaymentViewError callback) {
    this.callback = callback;
    executor.execute(this);
  }

  @Override public void run() {
    dataSource.addListener(new TypeCatalog.Listener() {

      @Override public void onTypesLoaded(final Collection<PaymentRequest> items) {
        scheduler.execute(new Runnable() {
          @Override public void run() {

            callback.onItemsLoaded(items);
          }
        });
      }
    });
  }
}
