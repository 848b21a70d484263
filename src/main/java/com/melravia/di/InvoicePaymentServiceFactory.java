/*
 * Provides InvoicePaymentService objects through ServiceProvidersModule.provideInvoicePurchase,
 * handing it a MembersInjector for InvoicePurchase that the Provider supplies on each get().
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoicePurchase;
import com.melravia.b.f.async.InvoicePaymentService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoicePaymentServiceFactory implements Factory<InvoicePaymentService> {
  private ServiceProvidersModule module;
  /**
   * Resolved lazily: provider.get() runs inside every request, never in the constructor.
   */
  private Provider<MembersInjector<InvoicePurchase>> provider;

  public InvoicePaymentServiceFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoicePurchase>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public InvoicePaymentService get() {
    return provideInvoicePaymentService();
  }
  
  public InvoicePaymentService provideInvoicePaymentService() {
    return provideInvoicePaymentService(module, provider.get());
  }

  public static InvoicePaymentService provideInvoicePaymentService(ServiceProvidersModule module, MembersInjector<InvoicePurchase> provider) {
    // Guards the module's result; null throws NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(module.provideInvoicePurchase(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
