package com.melravia.pay24.di.providers;

import com.melravia.common.executor.TaskExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a TaskExecutor from the app module's provideSingleThreadExecutor; it is separate from the executors
 * built by the other factories.
 */
public final class ProvidesThirdRepositoryFactory implements Factory<TaskExecutor> {
  private final AppModule module;

  public ProvidesThirdRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TaskExecutor get() {
    return provideThirdRepository(module);
  }

  public static ProvidesThirdRepositoryFactory create(AppModule module) {
    return new ProvidesThirdRepositoryFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideSingleThreadExecutor()}.
   */
  public static TaskExecutor provideThirdRepository(AppModule instance) {
    // A null executor fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSingleThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
