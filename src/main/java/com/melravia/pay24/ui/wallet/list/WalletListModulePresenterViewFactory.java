/*
 * Dagger factory that yields the WalletListPresenter interface. Each get pulls an implementation
 * from presenterProvider and an injector from injectorProvider, then lets
 * WalletListModule.providePresenter inject the implementation's members before returning it.
 */
package com.melravia.pay24.ui.wallet.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletListModulePresenterViewFactory implements Factory {
  private WalletListModule module;
  private Provider<WalletListPresenterImpl> presenterProvider;

  private Provider<MembersInjector<WalletListPresenterImpl>> injectorProvider;

  public WalletListModulePresenterViewFactory(WalletListModule module, Provider<WalletListPresenterImpl> presenterProvider, Provider<MembersInjector<WalletListPresenterImpl>> injectorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public Object get() {  
    return createPresenter();
  }

  /**
   * Both providers are queried on every call, so whether the presenter is new each time depends on
   * presenterProvider. A null from the module throws.
   */
  public WalletListPresenter createPresenter() {    return providePresenterView(module, presenterProvider.get(), injectorProvider.get());
  }

  public static WalletListPresenter providePresenterView(WalletListModule module, WalletListPresenterImpl presenterImpl, MembersInjector<WalletListPresenterImpl> injector) {
    return Preconditions.checkNotNull(
        module.providePresenter( presenterImpl, injector),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
