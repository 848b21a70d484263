/*
 * Supplies a TopupService to Dagger by pulling a members injector for InvoicingClientImpl from the
 * injected provider and passing it to the module, which builds the service.
 */
package com.melravia.pay24.di.providers;

import com.melravia.app.client.invoicing.InvoicingClientImpl;
import com.melravia.service.TopupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoicingProvider implements Factory<TopupService> {
  private ClientModule module;

  private Provider<dagger.MembersInjector<InvoicingClientImpl>> invoicingProvider;

  public InvoicingProvider(ClientModule module, Provider<dagger.MembersInjector<InvoicingClientImpl>> invoicingProvider) {
    this.module = module;
    this.invoicingProvider = invoicingProvider;
  }

  @Override
  public TopupService get() {
    return provideInvoicing();
  }

  public TopupService provideInvoicing() {
    // The provider is consulted on every call and nothing is cached here, so each get may yield a
    // new service.
    return provideInvoicingFrom(module, invoicingProvider.get());
  }

  public static TopupService provideInvoicingFrom(
      ClientModule module,
      dagger.MembersInjector<InvoicingClientImpl> invoicingProvider) {
    // A null from the module becomes a NullPointerException carrying this message rather than
    // reaching callers.
    return Preconditions.checkNotNull(module.provideInvoicingService(invoicingProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
