/*
 * Supplies PurchaseLookup objects built from StatementTask: each get() takes a MembersInjector for
 * StatementTask from the Provider and passes it to ServiceProvidersModule.provideStatementTask.
 */
package com.melravia.di;

import com.melravia.purchase.PurchaseLookup;
import com.melravia.purchase.StatementTask;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the same PurchaseLookup type as PurchaseLookupFactory, whose source is a PurchaseFetcher
 * injector instead.
 */
public final class StatementLookupFactory implements Factory<PurchaseLookup> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<StatementTask>> provider;

  public StatementLookupFactory(ServiceProvidersModule module, Provider<MembersInjector<StatementTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PurchaseLookup get() {
    return provideStatementLookup();
  }
  
  public PurchaseLookup provideStatementLookup() {
    return provideStatementLookup(module, provider.get());
  }

  public static PurchaseLookup provideStatementLookup(ServiceProvidersModule module, MembersInjector<StatementTask> provider) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStatementTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
