/*
 * Supplies the Scheduler that AppModule returns from provideErrorHandler; it has no provider
 * dependencies, so get() only forwards to the static method with the stored module.
 */
package com.melravia.pay24.di.providers;

import com.melravia.common.executor.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public ProvidesSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }

  public static ProvidesSchedulerFactory create(AppModule module) {
    return new ProvidesSchedulerFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideErrorHandler()}.
   */
  public static Scheduler provideScheduler(AppModule instance) {
    // Throws a NullPointerException when the module yields no Scheduler.
    return Preconditions.checkNotNull(instance.provideErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
