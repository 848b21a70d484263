/*
 * Dagger members injector that gives a WalletCardAdapter its holderFactory, a MembersInjector for
 * WalletCardView taken from the provider on each injectMembers call. injectField performs the same
 * assignment when the caller already has the injector.
 */
package com.melravia.pay24.ui.wallet.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletListAdapterMembersInjector implements MembersInjector<WalletCardAdapter> {
  private final Provider<MembersInjector<WalletCardView>> provider;

  public WalletListAdapterMembersInjector(Provider<MembersInjector<WalletCardView>> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<WalletCardAdapter> create(Provider<MembersInjector<WalletCardView>> provider) {  
      return new WalletListAdapterMembersInjector(provider);
  }

  @Override
  public void injectMembers(WalletCardAdapter instance) {  
    injectField(instance, provider.get());
  }

  public static void injectField(WalletCardAdapter instance, MembersInjector<WalletCardView> provider) {  
    instance.holderFactory = provider;
  }
}
