/*
 * Supplies a PageStore from SessionModule.providePageStore and gives it the DatabaseHelper that
 * the provider yields at request time.
 */
package com.melravia.pay24.di.providers;

import com.melravia.dao.DatabaseHelper;
import com.melravia.common.repository.PageStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesPageStoreFactory implements Factory<PageStore> {
  private final SessionModule module;
  private final javax.inject.Provider<DatabaseHelper> provider;

  public ProvidesPageStoreFactory(SessionModule module, javax.inject.Provider<DatabaseHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PageStore get() {
    // Nothing is cached: each get() resolves the helper and calls the module again.
    return providePageStore(module, provider.get());
  }

  public static ProvidesPageStoreFactory create(SessionModule module, javax.inject.Provider<DatabaseHelper> provider) {
    return new ProvidesPageStoreFactory(module, provider);
  }

  /**
   * Proxies {@link SessionModule#providePageStore(DatabaseHelper)}.
   */
  public static PageStore providePageStore(SessionModule instance, DatabaseHelper helper) {
    // checkNotNull returns the store unchanged when it is non-null and otherwise throws a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.providePageStore(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
