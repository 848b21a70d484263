/*
 * Supplies a PreferenceStore through AppModule.provideApiClient, passing the Context that its
 * provider yields when get() runs.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.common.repository.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesSettingsFactory implements Factory<PreferenceStore> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ProvidesSettingsFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // Every call repeats both the Context lookup and the module call, so the factory itself shares
    // no PreferenceStore between consumers.
    return provideSettings(module, contextProvider.get());
  }

  public static ProvidesSettingsFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new ProvidesSettingsFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideApiClient(Context)}.
   */
  public static PreferenceStore provideSettings(AppModule instance, Context context) {
    // checkNotNull hands back the store when present and throws a NullPointerException with this
    // message when the module returns null.
    return Preconditions.checkNotNull(instance.provideApiClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
