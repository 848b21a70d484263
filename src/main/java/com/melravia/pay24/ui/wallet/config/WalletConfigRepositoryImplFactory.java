/*
 * Produces the plain InvoiceViewBinder by calling WalletConfigModule.provideCardRepositoryImpl,
 * which constructs it with new and without member injection; WalletConfigRepositoryFactory
 * performs that injection. checkNotNull rejects a null result with the message shown.
 */
package com.melravia.pay24.ui.wallet.config;

import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class WalletConfigRepositoryImplFactory implements Factory<InvoiceViewBinder> {
  private WalletConfigModule module;

  public WalletConfigRepositoryImplFactory(WalletConfigModule module) {
    this.module = module;
  }

  @Override
  public InvoiceViewBinder get() {
    return getCardRepositoryImpl();
  }

  public InvoiceViewBinder getCardRepositoryImpl() {
    return provideCardRepositoryImpl(module);
  }

  public static InvoiceViewBinder provideCardRepositoryImpl(WalletConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCardRepositoryImpl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
