/*
 * Provides ReceiptLoader objects: each get() passes a MembersInjector for ReceiptLoadTask, fetched
 * from the Provider, to ServiceProvidersModule.provideReceiptLoadTask.
 */
package com.melravia.di;

import com.melravia.purchase.ReceiptLoadTask;
import com.melravia.purchase.ReceiptLoader;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReceiptLoaderFactory implements Factory<ReceiptLoader> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<ReceiptLoadTask>> provider;

  public ReceiptLoaderFactory(ServiceProvidersModule module, Provider<MembersInjector<ReceiptLoadTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReceiptLoader get() {
    return provideReceiptLoader();
  }
  
  public ReceiptLoader provideReceiptLoader() {
    // The instance form fills in the static overload's arguments from the two fields.
    return provideReceiptLoader(module, provider.get());
  }

  public static ReceiptLoader provideReceiptLoader(ServiceProvidersModule module, MembersInjector<ReceiptLoadTask> provider) {
    // A null module result throws NullPointerException with this message, so get() never returns
    // null.
    return Preconditions.checkNotNull(module.provideReceiptLoadTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
