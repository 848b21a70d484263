/*
 * Builds the ConfigPresenter through InvoiceConfigModule and gives the module a MembersInjector
 * for ConfigPresenterImpl, so the module can fill that class's fields. Each get resolves the
 * injector provider again and calls the module anew. If the module returns null, a
 * NullPointerException with the quoted message is raised.
 */
package com.melravia.pay24.ui.invoice.config;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigPresenterFactory implements Factory {
  private InvoiceConfigModule module;

  private Provider<MembersInjector<ConfigPresenterImpl>> injectorProvider;

  public ConfigPresenterFactory(InvoiceConfigModule module, Provider<MembersInjector<ConfigPresenterImpl>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public ConfigPresenter getPresenter() {
    return providePresenter(module, injectorProvider.get());
  }

  public static ConfigPresenter providePresenter(InvoiceConfigModule module, MembersInjector<ConfigPresenterImpl> injector) {
    return Preconditions.checkNotNull(module.provideConfigPresenter(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getPresenter();
  }
}
