/*
 * Supplies a String by calling AppModule.getDeviceId with a Context from its provider; the class
 * name speaks of a news feed URL, but the value is whatever getDeviceId returns.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvidesNewsFeedUrlFactory implements Factory<String> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ProvidesNewsFeedUrlFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideNewsFeedUrl(module, contextProvider.get());
  }

  public static ProvidesNewsFeedUrlFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new ProvidesNewsFeedUrlFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#getDeviceId(Context)}.
   */
  public static String provideNewsFeedUrl(AppModule instance, Context context) {
    // No null check is applied, so a null from getDeviceId reaches the consumer.
    return instance.getDeviceId(context);
  }
}
