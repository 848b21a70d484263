/*
 * Supplies a FullInvoiceLoader backed by InvoiceListLoader, following get,
 * createFullInvoiceLoader, then the static proxy, which calls
 * ServiceProvidersModule.provideInvoiceListLoader with the injector the provider returns.
 */
package com.melravia.di;

import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceListLoader;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInvoiceListLoaderFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceListLoader>> provider;

  public ProvideInvoiceListLoaderFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceListLoader>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createFullInvoiceLoader();
  }

  public FullInvoiceLoader createFullInvoiceLoader() {
    return proxyProvideInvoiceListLoader(module, provider.get());
  }

  /**
   * ProvideInvoiceFullLoaderFactory returns the same interface from a different module method; a
   * null from this one throws NullPointerException.
   */
  public static FullInvoiceLoader proxyProvideInvoiceListLoader(ServiceProvidersModule instance, MembersInjector<InvoiceListLoader> membersinjector){
    return Preconditions.checkNotNull(instance.provideInvoiceListLoader(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
