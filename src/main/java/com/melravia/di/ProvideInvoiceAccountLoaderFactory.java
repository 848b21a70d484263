/*
 * Supplies an InvoiceLoader backed by InvoiceAccountLoader. Control runs get, createInvoiceLoader,
 * then the static proxy, which calls ServiceProvidersModule.provideInvoiceAccountLoader with the
 * injector fetched from the provider.
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoiceAccountLoader;
import com.melravia.b.f.async.InvoiceLoader;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInvoiceAccountLoaderFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceAccountLoader>> provider;

  public ProvideInvoiceAccountLoaderFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceAccountLoader>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createInvoiceLoader();
  }

  /**
   * No instance is kept here, and the module builds with new, so every call yields a fresh object.
   */
  public InvoiceLoader createInvoiceLoader() {
    return proxyProvideInvoiceAccountLoader(module, provider.get());
  }

  public static InvoiceLoader proxyProvideInvoiceAccountLoader(ServiceProvidersModule instance, MembersInjector<InvoiceAccountLoader> membersinjector){
    return Preconditions.checkNotNull(instance.provideInvoiceAccountLoader(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
