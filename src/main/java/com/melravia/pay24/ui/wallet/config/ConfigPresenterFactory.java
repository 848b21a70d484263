/*
 * Supplies ConfigPresenter instances by calling the module's provideModel() on every get(), with
 * no caching here. A null result throws NullPointerException carrying the given message.
 */
package com.melravia.pay24.ui.wallet.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigPresenterFactory implements Factory<ConfigPresenter> {
  private WalletConfigModule module;

  public ConfigPresenterFactory(WalletConfigModule module) {
    this.module = module;
  }
  
  
  @Override
public ConfigPresenter get() {
    return provideConfigPresenter(module);
  }
  
  
  public static ConfigPresenter provideConfigPresenter(WalletConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideModel(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
