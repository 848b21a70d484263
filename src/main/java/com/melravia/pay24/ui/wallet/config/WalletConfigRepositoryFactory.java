/*
 * Produces the AccountViewRenderer by having WalletConfigModule inject and return an
 * InvoiceViewBinder. get() fetches a binder and its members injector from the providers on every
 * call, so each request injects whatever binder the provider hands out. The static method lets
 * callers pass these pieces directly.
 */
package com.melravia.pay24.ui.wallet.config;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WalletConfigRepositoryFactory implements Factory<AccountViewRenderer> {
  private WalletConfigModule module;

  private Provider<InvoiceViewBinder> cardRepositoryImplProvider;

  private Provider<MembersInjector<InvoiceViewBinder>> listenerInjectorProvider;

  public WalletConfigRepositoryFactory(WalletConfigModule module, Provider<InvoiceViewBinder> cardRepositoryImplProvider, Provider<MembersInjector<InvoiceViewBinder>> listenerInjectorProvider) {
    this.module = module;
    this.cardRepositoryImplProvider = cardRepositoryImplProvider;
    this.listenerInjectorProvider = listenerInjectorProvider;
  }

  @Override
  public AccountViewRenderer get() {
    return getCardRepository();
  }

  public AccountViewRenderer getCardRepository() {
    return provideCardRepository(module, cardRepositoryImplProvider.get(), listenerInjectorProvider.get());
  }

  public static AccountViewRenderer provideCardRepository(WalletConfigModule instance, InvoiceViewBinder impl, MembersInjector<InvoiceViewBinder> listenerInjector) {
    // checkNotNull turns a null from bindCardRepository into an exception carrying the given
    // message.
    return Preconditions.checkNotNull(
        instance.bindCardRepository(impl, listenerInjector),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
