package com.melravia.pay24.di.providers;

import com.melravia.common.executor.TaskExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a TaskExecutor from the app module's provideDualThreadExecutor; it is separate from the executors
 * built by the other factories.
 */
public final class ProvidesSecondRepositoryFactory implements Factory<TaskExecutor> {
  private final AppModule module;

  public ProvidesSecondRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TaskExecutor get() {
    return provideSecondRepository(module);
  }

  public static ProvidesSecondRepositoryFactory create(AppModule module) {
    return new ProvidesSecondRepositoryFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideDualThreadExecutor()}.
   */
  public static TaskExecutor provideSecondRepository(AppModule instance) {
    // A null executor fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDualThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
