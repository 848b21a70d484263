/*
 * Supplies InvoiceAccountLinker instances: each get resolves the InvoiceAccountLinkerImpl members
 * injector through the provider, then the static proxy asks
 * ServiceProvidersModule.provideInvoiceAccountLinkerImpl to build one.
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoiceAccountLinker;
import com.melravia.b.f.async.InvoiceAccountLinkerImpl;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInvoiceAccountLinkerImplFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceAccountLinkerImpl>> provider;

  public ProvideInvoiceAccountLinkerImplFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceAccountLinkerImpl>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createInvoiceAccountLinker();
  }

  public InvoiceAccountLinker createInvoiceAccountLinker() {
    return proxyProvideInvoiceAccountLinkerImpl(module, provider.get());
  }

  /**
   * Static, so it can be called with any module instance and injector directly;
   * Preconditions.checkNotNull throws NullPointerException carrying the given message when the
   * module returns null.
   */
  public static InvoiceAccountLinker proxyProvideInvoiceAccountLinkerImpl(ServiceProvidersModule instance, MembersInjector<InvoiceAccountLinkerImpl> membersinjector){
    return Preconditions.checkNotNull(instance.provideInvoiceAccountLinkerImpl(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
