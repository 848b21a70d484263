/*
 * Supplies an ItemStore from SessionModule on top of a DatabaseHelper, in the same form as the
 * entry, page and record store factories.
 */
package com.melravia.pay24.di.providers;

import com.melravia.dao.DatabaseHelper;
import com.melravia.common.repository.ItemStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesItemStoreFactory implements Factory<ItemStore> {
  private final SessionModule module;
  private final javax.inject.Provider<DatabaseHelper> provider;

  public ProvidesItemStoreFactory(SessionModule module, javax.inject.Provider<DatabaseHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ItemStore get() {
    // The helper is resolved again on every call.
    return provideItemStore(module, provider.get());
  }

  public static ProvidesItemStoreFactory create(SessionModule module, javax.inject.Provider<DatabaseHelper> provider) {
    return new ProvidesItemStoreFactory(module, provider);
  }

  /**
   * Proxies {@link SessionModule#provideItemStore(DatabaseHelper)}.
   */
  public static ItemStore provideItemStore(SessionModule instance, DatabaseHelper helper) {
    // A null store from SessionModule fails here with a NullPointerException, so a broken binding
    // shows up when the store is requested.
    return Preconditions.checkNotNull(instance.provideItemStore(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
