/*
 * Provides the top-up flow's ConfigPresenter from InvoiceConfigModule, passing the module a
 * MembersInjector for the top-up ConfigPresenterImpl that is resolved on each get. The types are
 * written fully qualified because this package declares its own ConfigPresenter and
 * ConfigPresenterImpl with the same simple names. A null result raises a NullPointerException.
 */
package com.melravia.pay24.ui.invoice.config;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TopUpConfigFactory implements Factory {
  private InvoiceConfigModule module;

  private Provider<MembersInjector<com.melravia.pay24.ui.topup.config.ConfigPresenterImpl>> injectorProvider;

  public TopUpConfigFactory(InvoiceConfigModule module, Provider<MembersInjector<com.melravia.pay24.ui.topup.config.ConfigPresenterImpl>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public com.melravia.pay24.ui.topup.config.ConfigPresenter getTopUpConfig() {
    return provideTopUpConfig(module, injectorProvider.get());
  }

  public static com.melravia.pay24.ui.topup.config.ConfigPresenter provideTopUpConfig(InvoiceConfigModule module, MembersInjector<com.melravia.pay24.ui.topup.config.ConfigPresenterImpl> injector) {
    return Preconditions.checkNotNull(module.provideTopupConfigPresenter(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getTopUpConfig();
  }
}
