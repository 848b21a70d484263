/*
 * Dagger factory for InvoiceProviderSelectPresenter. Both get and getRouter resolve the
 * MembersInjector for InvoiceProviderSelectPresenterImpl and pass it to the module's
 * provideProviderSelectPresenter, which builds the presenter. Every call repeats this, and a null
 * from the module raises a NullPointerException with the quoted message.
 */
package com.melravia.pay24.ui.invoice.config;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigRouterFactory implements Factory {
  private InvoiceConfigModule module;

  private Provider<MembersInjector<InvoiceProviderSelectPresenterImpl>> injectorProvider;

  public ConfigRouterFactory(InvoiceConfigModule module, Provider<MembersInjector<InvoiceProviderSelectPresenterImpl>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public InvoiceProviderSelectPresenter getRouter() {
    return provideRouter(module, injectorProvider.get());
  }

  public static InvoiceProviderSelectPresenter provideRouter(InvoiceConfigModule module, MembersInjector<InvoiceProviderSelectPresenterImpl> injector) {
    return Preconditions.checkNotNull(module.provideProviderSelectPresenter(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getRouter();
  }
}
