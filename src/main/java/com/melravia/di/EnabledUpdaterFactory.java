/*
 * Builds EnabledUpdater values for injection by passing a MembersInjector for EnabledUpdateTask,
 * fetched fresh from the Provider on every get(), to
 * ServiceProvidersModule.provideEnabledUpdateTask.
 */
package com.melravia.di;

import com.melravia.purchase.EnabledUpdateTask;
import com.melravia.purchase.EnabledUpdater;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnabledUpdaterFactory implements Factory<EnabledUpdater> {
  private ServiceProvidersModule module;
  /**
   * Only the injector comes through a Provider; the module is held directly and reused for every
   * call.
   */
  private Provider<MembersInjector<EnabledUpdateTask>> provider;

  public EnabledUpdaterFactory(ServiceProvidersModule module, Provider<MembersInjector<EnabledUpdateTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EnabledUpdater get() {
    return provideEnabledUpdater();
  }
  
  public EnabledUpdater provideEnabledUpdater() {
    return provideEnabledUpdater(module, provider.get());
  }

  public static EnabledUpdater provideEnabledUpdater(ServiceProvidersModule module, MembersInjector<EnabledUpdateTask> provider) {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNull(module.provideEnabledUpdateTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
