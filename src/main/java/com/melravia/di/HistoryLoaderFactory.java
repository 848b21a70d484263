/*
 * Supplies HistoryLoader objects: on every get() a MembersInjector for HistoryLoaderTask is taken
 * from the Provider and given to ServiceProvidersModule.provideHistoryLoaderTask, whose result is
 * returned.
 */
package com.melravia.di;

import com.melravia.items.HistoryLoader;
import com.melravia.items.HistoryLoaderTask;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryLoaderFactory implements Factory<HistoryLoader> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<HistoryLoaderTask>> provider;

  public HistoryLoaderFactory(ServiceProvidersModule module, Provider<MembersInjector<HistoryLoaderTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HistoryLoader get() {
    return provideHistoryLoader();
  }
  
  public HistoryLoader provideHistoryLoader() {
    // Delegates to the static overload so both paths share one null check.
    return provideHistoryLoader(module, provider.get());
  }

  public static HistoryLoader provideHistoryLoader(ServiceProvidersModule module, MembersInjector<HistoryLoaderTask> provider) {
    // A null from provideHistoryLoaderTask throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHistoryLoaderTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
