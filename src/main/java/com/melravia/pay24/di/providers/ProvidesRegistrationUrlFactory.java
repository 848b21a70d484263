/*
 * Supplies a String from AppModule.getVersionName for the Context that its provider yields;
 * despite the registration URL naming, the value is the version name result.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesRegistrationUrlFactory implements Factory<String> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ProvidesRegistrationUrlFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideRegistrationUrl(module, contextProvider.get());
  }

  public static ProvidesRegistrationUrlFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new ProvidesRegistrationUrlFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#getVersionName(Context)}.
   */
  public static String provideRegistrationUrl(AppModule instance, Context context) {
    // Unlike the news feed and invoicing string factories, this one null-checks, so a missing
    // version name throws a NullPointerException.
    return Preconditions.checkNotNull(instance.getVersionName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
