/*
 * Produces the ConfigContract by delegating to WalletConfigModule.providePresenter. Each get()
 * takes a ConfigPresenter and its members injector from the stored providers and passes them to
 * the module, which injects the presenter and returns the same object.
 */
package com.melravia.pay24.ui.wallet.config;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WalletConfigPresenterFactory implements Factory<ConfigContract> {
  private WalletConfigModule module;

  private Provider<ConfigPresenter> modelProvider;

  private Provider<MembersInjector<ConfigPresenter>> injectorProvider;

  public WalletConfigPresenterFactory(WalletConfigModule module, Provider<ConfigPresenter> modelProvider, Provider<MembersInjector<ConfigPresenter>> injectorProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public ConfigContract get() {
    return getPresenter();
  }

  public ConfigContract getPresenter() {
    return providePresenter(module, modelProvider.get(), injectorProvider.get());
  }

  public static ConfigContract providePresenter(WalletConfigModule instance, ConfigPresenter model, MembersInjector<ConfigPresenter> injector) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // injection.
    return Preconditions.checkNotNull(
        instance.providePresenter(model, injector),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
