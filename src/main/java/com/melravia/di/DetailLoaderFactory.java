/*
 * Provides DetailLoader objects: get() pulls a MembersInjector for DetailLoaderTask from the
 * Provider on each call and passes it to ServiceProvidersModule.provideDetailLoaderTask.
 */
package com.melravia.di;

import com.melravia.items.DetailLoader;
import com.melravia.items.DetailLoaderTask;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailLoaderFactory implements Factory<DetailLoader> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<DetailLoaderTask>> provider;

  public DetailLoaderFactory(ServiceProvidersModule module, Provider<MembersInjector<DetailLoaderTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DetailLoader get() {
    return provideDetailLoader();
  }
  
  public DetailLoader provideDetailLoader() {
    // The module is used as stored; nothing here creates one, so it must be supplied at
    // construction.
    return provideDetailLoader(module, provider.get());
  }

  public static DetailLoader provideDetailLoader(ServiceProvidersModule module, MembersInjector<DetailLoaderTask> provider) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDetailLoaderTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
