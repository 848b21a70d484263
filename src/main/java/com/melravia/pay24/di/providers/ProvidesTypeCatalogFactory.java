/*
 * Supplies a TypeCatalog from SessionModule.provideDeviceStore; unlike the other SessionModule
 * factories here, it takes a Context rather than a DatabaseHelper.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.common.repository.TypeCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesTypeCatalogFactory implements Factory<TypeCatalog> {
  private final SessionModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ProvidesTypeCatalogFactory(SessionModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TypeCatalog get() {
    // The Context is resolved on each request and passed straight to the module.
    return provideTypeCatalog(module, contextProvider.get());
  }

  public static ProvidesTypeCatalogFactory create(SessionModule module, javax.inject.Provider<Context> contextProvider) {
    return new ProvidesTypeCatalogFactory(module, contextProvider);
  }

  /**
   * Proxies {@link SessionModule#provideDeviceStore(Context)}.
   */
  public static TypeCatalog provideTypeCatalog(SessionModule instance, Context context) {
    // A null catalog is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDeviceStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
