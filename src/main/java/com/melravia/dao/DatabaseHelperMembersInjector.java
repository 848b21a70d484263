package com.melravia.dao;

import com.melravia.common.repository.TypeCatalog;

/**
 * Injects the TypeCatalog into DatabaseHelper.settings after construction.
 */
public final class DatabaseHelperMembersInjector implements b.a_2<DatabaseHelper> {
  private final javax.a.a_2<TypeCatalog> settingsProvider;

  public DatabaseHelperMembersInjector(javax.a.a_2<TypeCatalog> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static b.a_2<DatabaseHelper> create(
      javax.a.a_2<TypeCatalog> settingsProvider) {
    return new DatabaseHelperMembersInjector(settingsProvider);
  }

  /**
   * Draws a value from the provider on every injection.
   */
  @Override
  public void a(DatabaseHelper instance) {
    injectSettings(instance, settingsProvider.b());
  }

  public static void injectSettings(
      DatabaseHelper instance, TypeCatalog settings) {
    instance.settings = settings;
  }

}
