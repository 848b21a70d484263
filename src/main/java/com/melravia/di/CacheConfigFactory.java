package com.melravia.di;

import c.a.a.c_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only factory here whose module is final and set through a constructor; each get() builds a new
 * c_2.
 */
public final class CacheConfigFactory implements Factory<c_2> {
  private final AppModule module;

  @Override
  public c_2 get() {
    return provideCacheConfig();
  }
  
  public CacheConfigFactory(AppModule module) {  
    this.module = module;  
  }

  public c_2 provideCacheConfig() {
    return provideCacheConfig(module);
  }

  public static CacheConfigFactory createFactory(AppModule module) {
    return new CacheConfigFactory(module);
  }

  /**
   * Throws if createCacheConfig returns null.
   */
  public static c_2 provideCacheConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.createCacheConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
