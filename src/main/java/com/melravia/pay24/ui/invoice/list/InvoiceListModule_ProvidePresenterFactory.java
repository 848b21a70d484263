/*
 * Supplies the presenter interface. On every get it asks its providers for an implementation and
 * its member injector, passes both to the module, and rejects a null result.
 */
package com.melravia.pay24.ui.invoice.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceListModule_ProvidePresenterFactory implements Factory<InvoiceListPresenter> {
  private InvoiceListModule module;

  private Provider<InvoiceListPresenterImpl> presenterImplProvider;

  private Provider<MembersInjector<InvoiceListPresenterImpl>> injectorProvider;

  public InvoiceListModule_ProvidePresenterFactory (
    InvoiceListModule module,
    Provider<InvoiceListPresenterImpl> presenterImplProvider,
    Provider<MembersInjector<InvoiceListPresenterImpl>> injectorProvider
  ) {
    this.module = module;
    this.presenterImplProvider = presenterImplProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public InvoiceListPresenter get() {
    return getPresenter();
  }

  public InvoiceListPresenter getPresenter() {
    // Both providers are read on each call, so whether presenters are shared or new depends
    // entirely on the providers passed in.
    return providePresenter(module, presenterImplProvider.get(), injectorProvider.get());
  }

  public static InvoiceListPresenter providePresenter(InvoiceListModule instance, InvoiceListPresenterImpl presenterImpl, MembersInjector<InvoiceListPresenterImpl> injector) {
    InvoiceListPresenter provided = instance.providePresenter(presenterImpl, injector);
    // A null from the module throws NullPointerException with this message instead of handing null
    // to the caller.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
