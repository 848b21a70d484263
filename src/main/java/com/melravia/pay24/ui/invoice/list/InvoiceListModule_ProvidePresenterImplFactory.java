/*
 * Supplies a presenter implementation on each get by calling the module's createPresenterImpl,
 * with a null check on the result; the returned instance has no fields injected yet.
 */
package com.melravia.pay24.ui.invoice.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceListModule_ProvidePresenterImplFactory implements Factory<InvoiceListPresenterImpl> {
  private InvoiceListModule module;

  public InvoiceListModule_ProvidePresenterImplFactory (
    InvoiceListModule module
  ) {
    this.module = module;
  }

  @Override
  public InvoiceListPresenterImpl get() {
    return getPresenterImpl();
  }

  public InvoiceListPresenterImpl getPresenterImpl() {
    return providePresenterImpl(module);
  }

  public static InvoiceListPresenterImpl providePresenterImpl(InvoiceListModule instance) {
    InvoiceListPresenterImpl provided = instance.createPresenterImpl();
    // A null from the module raises NullPointerException here rather than at the instance's first
    // use.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
