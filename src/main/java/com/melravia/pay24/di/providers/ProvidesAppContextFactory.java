/*
 * Hands out the Context that AppModule builds as its themed context; get() delegates to the static
 * method, which generated code can also call directly with a module instance.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public ProvidesAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static ProvidesAppContextFactory create(AppModule module) {
    return new ProvidesAppContextFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideThemedContext()}.
   */
  public static Context provideAppContext(AppModule instance) {
    // A null from the module becomes a NullPointerException carrying the given message rather than
    // a null Context.
    return Preconditions.checkNotNull(instance.provideThemedContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
