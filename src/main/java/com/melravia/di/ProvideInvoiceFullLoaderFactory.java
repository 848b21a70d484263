/*
 * Supplies a FullInvoiceLoader backed by InvoiceFullLoader: get calls createFullInvoiceLoader,
 * which resolves the members injector from the provider and passes it with the module to the
 * static proxy for a null-checked result.
 */
package com.melravia.di;

import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceFullLoader;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInvoiceFullLoaderFactory implements Factory {
  /**
   * Both fields are final, so the module and provider cannot be replaced after construction.
   */
  private final ServiceProvidersModule module;
  private final Provider<MembersInjector<InvoiceFullLoader>> provider;

  @Override
  public Object get(){
    return createFullInvoiceLoader();
  }

  public ProvideInvoiceFullLoaderFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceFullLoader>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public FullInvoiceLoader createFullInvoiceLoader() {
    return proxyProvideInvoiceFullLoader(module, provider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the module and provider, and nothing is
   * resolved until get is called.
   */
  public static ProvideInvoiceFullLoaderFactory create(ServiceProvidersModule module, Provider<MembersInjector<InvoiceFullLoader>> provider) {
    return new ProvideInvoiceFullLoaderFactory(module, provider);
  }

  public static FullInvoiceLoader proxyProvideInvoiceFullLoader(ServiceProvidersModule instance, MembersInjector<InvoiceFullLoader> membersinjector){
    return Preconditions.checkNotNull(instance.provideInvoiceFullLoader(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
