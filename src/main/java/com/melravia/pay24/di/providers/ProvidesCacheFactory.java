/*
 * Supplies the LockManager that AppModule returns from provideTimeoutConfig; there are no other
 * dependencies, so only the module is stored.
 */
package com.melravia.pay24.di.providers;

import com.melravia.lock.LockManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCacheFactory implements Factory<LockManager> {
  private final AppModule module;

  public ProvidesCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LockManager get() {
    return provideCache(module);
  }

  public static ProvidesCacheFactory create(AppModule module) {
    return new ProvidesCacheFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideTimeoutConfig()}.
   */
  public static LockManager provideCache(AppModule instance) {
    // A null LockManager fails here with a NullPointerException instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(instance.provideTimeoutConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
