/*
 * Supplies a String by handing AppModule.provideStoredValue a Context and a SettingsDbHelper
 * MembersInjector, both resolved per call. Together with ProvidesNewsFeedUrlFactory, it is one of
 * two factories here that do not route the result through Preconditions.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.dao.SettingsDbHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProvidesInvoicingUrlFactory implements Factory<String> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;
  /**
   * Supplies the injector that the module needs for SettingsDbHelper; it is asked again on every
   * get().
   */
  private final javax.inject.Provider<MembersInjector<SettingsDbHelper>> settingsInjectorProvider;

  public ProvidesInvoicingUrlFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MembersInjector<SettingsDbHelper>> settingsInjectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsInjectorProvider = settingsInjectorProvider;
  }

  @Override
  public String get() {
    // The Context provider runs first and the injector provider second, both before the module
    // call.
    return provideInvoicingUrl(module, contextProvider.get(), settingsInjectorProvider.get());
  }

  public static ProvidesInvoicingUrlFactory create(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MembersInjector<SettingsDbHelper>> settingsInjectorProvider) {
    return new ProvidesInvoicingUrlFactory(module, contextProvider, settingsInjectorProvider);
  }

  /**
   * Proxies {@link AppModule#provideStoredValue(Context, MembersInjector)}.
   */
  public static String provideInvoicingUrl(AppModule instance, Context context,
      MembersInjector<SettingsDbHelper> settingsInjector) {
    // The value comes from provideStoredValue and is passed on unchecked, so a null reaches the
    // caller.
    return instance.provideStoredValue(context, settingsInjector);
  }
}
