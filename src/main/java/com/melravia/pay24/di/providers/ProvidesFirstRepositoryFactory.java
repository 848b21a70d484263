package com.melravia.pay24.di.providers;

import com.melravia.common.executor.TaskExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a TaskExecutor from the app module's provideElasticExecutor; other factories bind further
 * TaskExecutors, so a caller must pick the intended one.
 */
public final class ProvidesFirstRepositoryFactory implements Factory<TaskExecutor> {
  private final AppModule module;

  public ProvidesFirstRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TaskExecutor get() {
    return provideFirstRepository(module);
  }

  public static ProvidesFirstRepositoryFactory create(AppModule module) {
    return new ProvidesFirstRepositoryFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideElasticExecutor()}.
   */
  public static TaskExecutor provideFirstRepository(AppModule instance) {
    // A null executor fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideElasticExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
