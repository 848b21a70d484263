/*
 * Supplies an EntryStore from SessionModule, built on the DatabaseHelper that its provider yields;
 * the item, page and record store factories follow the same shape with the same helper type.
 */
package com.melravia.pay24.di.providers;

import com.melravia.dao.DatabaseHelper;
import com.melravia.common.repository.EntryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesEntryStoreFactory implements Factory<EntryStore> {
  private final SessionModule module;
  private final javax.inject.Provider<DatabaseHelper> provider;

  public ProvidesEntryStoreFactory(SessionModule module, javax.inject.Provider<DatabaseHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EntryStore get() {
    // The helper is resolved on every call, so whether the stores share one database helper
    // depends on how that provider is bound, not on this class.
    return provideEntryStore(module, provider.get());
  }

  public static ProvidesEntryStoreFactory create(SessionModule module, javax.inject.Provider<DatabaseHelper> provider) {
    return new ProvidesEntryStoreFactory(module, provider);
  }

  /**
   * Proxies {@link SessionModule#provideEntryStore(DatabaseHelper)}.
   */
  public static EntryStore provideEntryStore(SessionModule instance, DatabaseHelper helper) {
    return Preconditions.checkNotNull(instance.provideEntryStore(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
