package com.melravia.pay24.di.providers;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Supplies a String from the app module and a Context; unlike most factories here, it has no null
 * check.
 */
public final class ProvidesInvoicingUrlFactory implements Factory<String> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ProvidesInvoicingUrlFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInvoicingUrl(module, contextProvider.get());
  }

  public static ProvidesInvoicingUrlFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new ProvidesInvoicingUrlFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideStoredValue(Context)}.
   */
  public static String provideInvoicingUrl(AppModule instance, Context context) {
    // The value comes from provideStoredValue and is passed on unchecked, so a null reaches the
    // caller.
    return instance.provideStoredValue(context);
  }
}
