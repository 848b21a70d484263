/*
 * Resolves a Context and passes it to ClientModule.createRepository, which builds a
 * SimpleEmailSender from the mail server resource. Within this class, an instance is made only
 * through its constructor.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.service.AuditLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AuditLog from the client module.
 */
public final class ProvidesRepositoryFactory implements Factory<AuditLog> {
  private ClientModule module;
  private javax.inject.Provider<Context> contextProvider;

  public ProvidesRepositoryFactory(ClientModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuditLog get() {
    return provideRepository(module, contextProvider.get());
  }

  public static AuditLog provideRepository(ClientModule instance, Context context) {
    // A null sender from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.createRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
