/*
 * Produces the AccountViewRenderer for injection. On each get() it asks its providers for an
 * InvoiceViewBinder and that binder's members injector, then passes both to
 * PurchaseDetailModule.provideBinder.
 */
package com.melravia.pay24.ui.history.detail;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseDetailModule_ProvideBinderFactory implements Factory {
  private PurchaseDetailModule module;
  private Provider<InvoiceViewBinder> dataModelProvider;
  private Provider<MembersInjector<InvoiceViewBinder>> listenerProvider;

  public PurchaseDetailModule_ProvideBinderFactory(PurchaseDetailModule module, Provider<InvoiceViewBinder> dataModelProvider, Provider<MembersInjector<InvoiceViewBinder>> listenerProvider) {
    this.module = module;
    this.dataModelProvider = dataModelProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public AccountViewRenderer get() {
    // Both providers are queried on every call, so this factory keeps no instance between calls.
    return provideBinder(module, dataModelProvider.get(), listenerProvider.get());
  }



  public static AccountViewRenderer provideBinder(PurchaseDetailModule module, InvoiceViewBinder binder, MembersInjector<InvoiceViewBinder> listener) {
    // A null result from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideBinder(binder, listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
