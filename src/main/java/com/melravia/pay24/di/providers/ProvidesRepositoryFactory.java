package com.melravia.pay24.di.providers;

import com.melravia.service.AuditLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AuditLog from the client module. The module field is never set here, so get() works
 * only after something else assigns it.
 */
public final class ProvidesRepositoryFactory implements Factory<AuditLog> {
  private ClientModule module;

  @Override
  public AuditLog get() {
    return provideRepository(module);
  }

  public static AuditLog provideRepository(ClientModule instance) {
    // A null result from createRepository fails here.
    return Preconditions.checkNotNull(instance.createRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
