/*
 * Supplies an InvoiceLoader backed by InvoiceSyncLoader: get calls createInvoiceLoader, which
 * looks up the InvoiceSyncLoader members injector and hands it with the module to the static
 * proxy.
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.b.f.async.InvoiceSyncLoader;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInvoiceSyncLoaderFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceSyncLoader>> provider;

  public ProvideInvoiceSyncLoaderFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceSyncLoader>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createInvoiceLoader();
  }

  public InvoiceLoader createInvoiceLoader() {
    return proxyProvideInvoiceSyncLoader(module, provider.get());
  }

  /**
   * Calls provideInvoiceSyncLoader rather than provideInvoiceAccountLoader, the other module
   * source of InvoiceLoader, and throws NullPointerException if it returns null.
   */
  public static InvoiceLoader proxyProvideInvoiceSyncLoader(ServiceProvidersModule instance, MembersInjector<InvoiceSyncLoader> membersinjector){
    return Preconditions.checkNotNull(instance.provideInvoiceSyncLoader(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
