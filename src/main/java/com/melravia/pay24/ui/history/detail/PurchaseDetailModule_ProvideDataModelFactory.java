/*
 * Hands out the InvoiceViewBinder made by PurchaseDetailModule.createDataModel on each get() call.
 */
package com.melravia.pay24.ui.history.detail;

import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseDetailModule_ProvideDataModelFactory implements Factory {
  private PurchaseDetailModule module;

  public PurchaseDetailModule_ProvideDataModelFactory(PurchaseDetailModule module) {
    this.module = module;
  }

  @Override
  public InvoiceViewBinder get() {
    return provideDataModel(module);
  }



  public static InvoiceViewBinder provideDataModel(PurchaseDetailModule module) {
    // Throws NullPointerException if the module returns null, rather than letting a null reach the
    // binder factory.
    return Preconditions.checkNotNull(module.createDataModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
