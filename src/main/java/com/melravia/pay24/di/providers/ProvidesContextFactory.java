/*
 * Supplies the Context that AppModule returns from getAppContext, which is a different module
 * method from the one behind ProvidesAppContextFactory.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesContextFactory implements Factory<Context> {
  private final AppModule module;

  public ProvidesContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ProvidesContextFactory create(AppModule module) {
    return new ProvidesContextFactory(module);
  }

  /**
   * Proxies {@link AppModule#getAppContext()}.
   */
  public static Context provideContext(AppModule instance) {
    // Fails fast with a NullPointerException if the module has no Context to return.
    return Preconditions.checkNotNull(instance.getAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
