/*
 * Supplies a CameraChecker obtained from AppModule.provideStorage for a given Context; the class
 * and method names speak of prefs and storage, but the bound type is CameraChecker.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.pay24.camera.CameraChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesPrefsFactory implements Factory<CameraChecker> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ProvidesPrefsFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraChecker get() {
    // Each call asks the Context provider and the module afresh, and no CameraChecker is kept
    // between calls.
    return providePrefs(module, contextProvider.get());
  }

  public static ProvidesPrefsFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new ProvidesPrefsFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideStorage(Context)}.
   */
  public static CameraChecker providePrefs(AppModule instance, Context context) {
    // A null CameraChecker raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
