package com.melravia.di;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only factory here whose module is final and set through a constructor; each get() builds a new
 * EventBus.
 */
public final class CacheConfigFactory implements Factory<EventBus> {
  private final AppModule module;

  @Override
  public EventBus get() {
    return provideCacheConfig();
  }
  
  public CacheConfigFactory(AppModule module) {  
    this.module = module;  
  }

  public EventBus provideCacheConfig() {
    return provideCacheConfig(module);
  }

  public static CacheConfigFactory createFactory(AppModule module) {
    return new CacheConfigFactory(module);
  }

  /**
   * Throws if createCacheConfig returns null.
   */
  public static EventBus provideCacheConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.createCacheConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
