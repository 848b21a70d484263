/*
 * Supplies InvoiceDetailPresenter2 instances through Dagger's Factory interface by delegating to
 * InvoiceDetailModule.provideRouter. Each get() pulls a fresh members injector for
 * InvoiceDetailPresenterImpl2 from the provider and passes it, with the module, to the static
 * method, which turns a null result into an exception.
 */
package com.melravia.pay24.ui.invoice.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceDetailFactory implements Factory<InvoiceDetailPresenter2> {
  private InvoiceDetailModule module;

  private Provider<MembersInjector<InvoiceDetailPresenterImpl2>> presenterProvider;

  public InvoiceDetailFactory(InvoiceDetailModule module, Provider<MembersInjector<InvoiceDetailPresenterImpl2>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InvoiceDetailPresenter2 get() {
    return provideInvoiceDetail();
  }

  public InvoiceDetailPresenter2 provideInvoiceDetail() {
    return provideInvoiceDetail(module, presenterProvider.get());
  }

  public static InvoiceDetailPresenter2 provideInvoiceDetail(
      InvoiceDetailModule module, MembersInjector<InvoiceDetailPresenterImpl2> presenter) {
    // checkNotNull throws a NullPointerException carrying this message when provideRouter returns
    // null, so get() never yields null.
    return Preconditions.checkNotNull(
        module.provideRouter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
