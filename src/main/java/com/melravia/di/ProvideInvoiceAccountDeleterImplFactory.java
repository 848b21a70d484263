/*
 * Produces an InvoiceAccountDeleter on demand: get calls createInvoiceAccountDeleter, which pulls
 * the InvoiceAccountDeleterImpl members injector from the provider and passes it with the module
 * to the static proxy. The proxy calls the module method and refuses a null result.
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoiceAccountDeleter;
import com.melravia.b.f.async.InvoiceAccountDeleterImpl;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInvoiceAccountDeleterImplFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceAccountDeleterImpl>> provider;

  public ProvideInvoiceAccountDeleterImplFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceAccountDeleterImpl>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createInvoiceAccountDeleter();
  }

  /**
   * The provider is queried on each call rather than at construction, so the injector is resolved
   * only when an instance is requested.
   */
  public InvoiceAccountDeleter createInvoiceAccountDeleter() {
    return proxyProvideInvoiceAccountDeleterImpl(module, provider.get());
  }

  public static InvoiceAccountDeleter proxyProvideInvoiceAccountDeleterImpl(ServiceProvidersModule instance, MembersInjector<InvoiceAccountDeleterImpl> membersinjector){
    return Preconditions.checkNotNull(instance.provideInvoiceAccountDeleterImpl(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
