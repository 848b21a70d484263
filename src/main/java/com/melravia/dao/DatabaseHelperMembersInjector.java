/*
 * Dagger members injector that assigns DatabaseHelper's settings field from a Provider after the
 * helper is built. The constructor's own settings argument, not this field, feeds
 * TransferRepository, so this injection does not change the mapper already created.
 */
package com.melravia.dao;

import com.melravia.common.repository.TypeCatalog;

public final class DatabaseHelperMembersInjector implements dagger.MembersInjector<DatabaseHelper> {
  private final javax.inject.Provider<TypeCatalog> settingsProvider;

  public DatabaseHelperMembersInjector(javax.inject.Provider<TypeCatalog> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static dagger.MembersInjector<DatabaseHelper> create(
      javax.inject.Provider<TypeCatalog> settingsProvider) {
    return new DatabaseHelperMembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(DatabaseHelper instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(
      DatabaseHelper instance, TypeCatalog settings) {
    instance.settings = settings;
  }

}
