/*
 * Produces InvoicePurchaser objects: each get() obtains a MembersInjector for
 * InvoicePurchaseService from the Provider and passes it to
 * ServiceProvidersModule.provideInvoicePurchaseService along with the stored module.
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoicePurchaseService;
import com.melravia.b.f.async.InvoicePurchaser;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoicePurchaserFactory implements Factory<InvoicePurchaser> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoicePurchaseService>> provider;

  public InvoicePurchaserFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoicePurchaseService>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public InvoicePurchaser get() {
    return provideInvoicePurchaser();
  }
  
  public InvoicePurchaser provideInvoicePurchaser() {
    // Nothing is cached, so repeated calls repeat the Provider lookup and the module call.
    return provideInvoicePurchaser(module, provider.get());
  }

  public static InvoicePurchaser provideInvoicePurchaser(ServiceProvidersModule module, MembersInjector<InvoicePurchaseService> provider) {
    // A null from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideInvoicePurchaseService(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
