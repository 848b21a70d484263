package com.melravia.dao;

import android.content.Context;

/**
 * Injects the Context field of DataCleanerImpl.
 */
public final class DataCleanerMembersInjector implements b.a_2<DataCleanerImpl> {
  private final javax.a.a_2<Context> contextProvider;

  public DataCleanerMembersInjector(javax.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static b.a_2<DataCleanerImpl> create(
      javax.a.a_2<Context> contextProvider) {
    return new DataCleanerMembersInjector(contextProvider);
  }

  @Override
  public void a(DataCleanerImpl instance) {
    injectContext(instance, contextProvider.b());
  }

  /**
   * Plain field assignment; the context is not copied or validated.
   */
  public static void injectContext(DataCleanerImpl instance, Context context) {
    instance.context = context;
  }

}
