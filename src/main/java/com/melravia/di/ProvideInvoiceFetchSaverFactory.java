/*
 * Supplies an AsyncService backed by InvoiceFetchSaver: get calls createAsyncService, which
 * fetches the InvoiceFetchSaver members injector and passes it with the module to the static
 * proxy.
 */
package com.melravia.di;

import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.InvoiceFetchSaver;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInvoiceFetchSaverFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceFetchSaver>> provider;

  public ProvideInvoiceFetchSaverFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceFetchSaver>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createAsyncService();
  }

  public AsyncService createAsyncService() {
    return proxyProvideInvoiceFetchSaver(module, provider.get());
  }

  /**
   * Shares the AsyncService return type with ProvideAccountFetcherFactory; only the module method
   * it calls, provideInvoiceFetchSaver, sets the two apart. A null result throws
   * NullPointerException.
   */
  public static AsyncService proxyProvideInvoiceFetchSaver(ServiceProvidersModule instance, MembersInjector<InvoiceFetchSaver> membersinjector){
    return Preconditions.checkNotNull(instance.provideInvoiceFetchSaver(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
