/*
 * Supplies an InvoiceLookup built from an InvoiceAccountLister: get goes through
 * createInvoiceLookup, which fetches the InvoiceAccountLister members injector and forwards it
 * with the module to the static proxy.
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoiceAccountLister;
import com.melravia.b.f.async.InvoiceLookup;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInvoiceAccountListerFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceAccountLister>> provider;

  public ProvideInvoiceAccountListerFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceAccountLister>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createInvoiceLookup();
  }

  public InvoiceLookup createInvoiceLookup() {
    return proxyProvideInvoiceAccountLister(module, provider.get());
  }

  /**
   * Returns the module's object unchanged when it is non-null; a null result raises
   * NullPointerException with the fixed message.
   */
  public static InvoiceLookup proxyProvideInvoiceAccountLister(ServiceProvidersModule instance, MembersInjector<InvoiceAccountLister> membersinjector){
    return Preconditions.checkNotNull(instance.provideInvoiceAccountLister(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
