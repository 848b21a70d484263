/*
 * Dagger factory whose get delegates to WalletListModule.createPresenterImpl, which builds a new
 * presenter on each call. A null result throws NullPointerException with the given message instead
 * of being returned.
 */
package com.melravia.pay24.ui.wallet.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletListModulePresenterFactory implements Factory {
  private WalletListModule module;

  public WalletListModulePresenterFactory(WalletListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {  
    return createPresenterImpl();
  }

  public WalletListPresenterImpl createPresenterImpl() {    return providePresenterImpl(module);
  }

  public static WalletListPresenterImpl providePresenterImpl(WalletListModule module) {
    return Preconditions.checkNotNull(
        module.createPresenterImpl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
