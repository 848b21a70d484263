/*
 * Dagger members injector that sets DataCleanerImpl's context field from a Provider. injectMembers
 * calls the provider once per injection, and the static injectContext lets callers set the field
 * directly.
 */
package com.melravia.dao;

import android.content.Context;

public final class DataCleanerMembersInjector implements dagger.MembersInjector<DataCleanerImpl> {
  private final javax.inject.Provider<Context> contextProvider;

  public DataCleanerMembersInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<DataCleanerImpl> create(
      javax.inject.Provider<Context> contextProvider) {
    return new DataCleanerMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(DataCleanerImpl instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(DataCleanerImpl instance, Context context) {
    instance.context = context;
  }

}
