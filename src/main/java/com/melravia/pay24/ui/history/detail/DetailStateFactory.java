/*
 * Supplies the presenter implementation by asking the module's createPresenterImpl and failing on
 * a null result.
 */
package com.melravia.pay24.ui.history.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailStateFactory
    implements
        Factory<PurchaseDetailPresenterImpl> {
  private PurchaseDetailModule detailModule;

  @Override
  public PurchaseDetailPresenterImpl get() {
    return provideDetailState(detailModule);
  }

  public static PurchaseDetailPresenterImpl provideDetailState(PurchaseDetailModule instance) {
    // Being static and taking the module as an argument, this can be called without an instance of
    // the factory.
    return Preconditions.checkNotNull(instance.createPresenterImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
