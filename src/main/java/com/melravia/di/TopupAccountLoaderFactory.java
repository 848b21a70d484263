/*
 * Provides TopupAccountLoader objects: each get() takes a MembersInjector for
 * TopupAccountLoaderTask from the Provider and hands it to
 * ServiceProvidersModule.provideTopupAccountLoaderTask, returning that result.
 */
package com.melravia.di;

import com.melravia.items.TopupAccountLoader;
import com.melravia.items.TopupAccountLoaderTask;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TopupAccountLoaderFactory implements Factory<TopupAccountLoader> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<TopupAccountLoaderTask>> provider;

  public TopupAccountLoaderFactory(ServiceProvidersModule module, Provider<MembersInjector<TopupAccountLoaderTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TopupAccountLoader get() {
    return provideTopupAccountLoader();
  }
  
  public TopupAccountLoader provideTopupAccountLoader() {
    // Reads both fields on each call, so both must be non-null; a null module or provider throws
    // NullPointerException here.
    return provideTopupAccountLoader(module, provider.get());
  }

  public static TopupAccountLoader provideTopupAccountLoader(ServiceProvidersModule module, MembersInjector<TopupAccountLoaderTask> provider) {
    // A null from the module throws too, with the message shown.
    return Preconditions.checkNotNull(module.provideTopupAccountLoaderTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
