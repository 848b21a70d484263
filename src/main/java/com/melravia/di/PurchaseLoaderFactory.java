/*
 * Supplies PurchaseLoader objects: get() obtains a MembersInjector for PurchaseLoadTask from the
 * Provider and hands it to ServiceProvidersModule.providePurchaseLoadTask, returning the outcome.
 */
package com.melravia.di;

import com.melravia.items.PurchaseLoadTask;
import com.melravia.items.PurchaseLoader;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PurchaseLoaderFactory implements Factory<PurchaseLoader> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<PurchaseLoadTask>> provider;

  public PurchaseLoaderFactory(ServiceProvidersModule module, Provider<MembersInjector<PurchaseLoadTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PurchaseLoader get() {
    return providePurchaseLoader();
  }
  
  public PurchaseLoader providePurchaseLoader() {
    // Runs the Provider lookup and module call again on each invocation; nothing is stored.
    return providePurchaseLoader(module, provider.get());
  }

  public static PurchaseLoader providePurchaseLoader(ServiceProvidersModule module, MembersInjector<PurchaseLoadTask> provider) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.providePurchaseLoadTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
