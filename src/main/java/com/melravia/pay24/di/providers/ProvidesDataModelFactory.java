/*
 * Supplies AppPreferences by passing a MembersInjector for AppPreferences to
 * AppModule.provideUserModel. The injector is fetched from its provider on every get(), and a null
 * result is rejected.
 */
package com.melravia.pay24.di.providers;

import com.lanberel.pay24.data.model.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDataModelFactory implements Factory<AppPreferences> {
  private final AppModule module;
  private final javax.inject.Provider<MembersInjector<AppPreferences>> provider;

  public ProvidesDataModelFactory(AppModule module, javax.inject.Provider<MembersInjector<AppPreferences>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppPreferences get() {
    // provider.get() yields the injector, not an AppPreferences; the instance itself comes from
    // the module call.
    return provideDataModel(module, provider.get());
  }

  public static ProvidesDataModelFactory create(AppModule module, javax.inject.Provider<MembersInjector<AppPreferences>> provider) {
    return new ProvidesDataModelFactory(module, provider);
  }

  /**
   * Proxies {@link AppModule#provideUserModel(MembersInjector)}.
   */
  public static AppPreferences provideDataModel(AppModule instance, MembersInjector<AppPreferences> appPreferencesMembersInjector) {
    return Preconditions.checkNotNull(instance.provideUserModel(appPreferencesMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
