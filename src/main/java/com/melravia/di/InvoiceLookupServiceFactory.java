/*
 * Supplies InvoiceLookupService objects: get() fetches a MembersInjector for InvoiceDetailLoader
 * from the Provider and has ServiceProvidersModule.provideInvoiceDetailLoader build the service
 * from it.
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoiceDetailLoader;
import com.melravia.b.f.async.InvoiceLookupService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceLookupServiceFactory implements Factory<InvoiceLookupService> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceDetailLoader>> provider;

  public InvoiceLookupServiceFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceDetailLoader>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public InvoiceLookupService get() {
    return provideInvoiceLookupService();
  }
  
  public InvoiceLookupService provideInvoiceLookupService() {
    // Called by get(); the static overload below can be used instead when the module and injector
    // are already at hand.
    return provideInvoiceLookupService(module, provider.get());
  }

  public static InvoiceLookupService provideInvoiceLookupService(ServiceProvidersModule module, MembersInjector<InvoiceDetailLoader> provider) {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideInvoiceDetailLoader(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
