/*
 * Supplies a RecordStore built by SessionModule from a DatabaseHelper; it mirrors the entry, item
 * and page store factories and differs only in the module method and the bound type.
 */
package com.melravia.pay24.di.providers;

import com.melravia.dao.DatabaseHelper;
import com.melravia.common.repository.RecordStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesRecordStoreFactory implements Factory<RecordStore> {
  private final SessionModule module;
  private final javax.inject.Provider<DatabaseHelper> provider;

  public ProvidesRecordStoreFactory(SessionModule module, javax.inject.Provider<DatabaseHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RecordStore get() {
    // Resolving the helper inside get() delays the helper lookup until a RecordStore is requested.
    return provideRecordStore(module, provider.get());
  }

  public static ProvidesRecordStoreFactory create(SessionModule module, javax.inject.Provider<DatabaseHelper> provider) {
    return new ProvidesRecordStoreFactory(module, provider);
  }

  /**
   * Proxies {@link SessionModule#provideRecordStore(DatabaseHelper)}.
   */
  public static RecordStore provideRecordStore(SessionModule instance, DatabaseHelper helper) {
    // A null store from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRecordStore(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
