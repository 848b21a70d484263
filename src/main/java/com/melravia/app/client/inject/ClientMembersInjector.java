/*
 * Dagger MembersInjector that fills the primary and secondary String fields of a NewsFetcherImpl
 * from two providers. The static inject methods set one field directly with an already obtained
 * value.
 */
package com.melravia.app.client.inject;

import com.melravia.app.client.news.NewsFetcherImpl;

import dagger.MembersInjector;

public final class ClientMembersInjector implements MembersInjector<NewsFetcherImpl> {
  private final javax.inject.Provider<String> primaryProvider;
  private final javax.inject.Provider<String> secondaryProvider;

  public ClientMembersInjector(javax.inject.Provider<String> primaryProvider,
      javax.inject.Provider<String> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static MembersInjector<NewsFetcherImpl> create(
      javax.inject.Provider<String> primaryProvider, javax.inject.Provider<String> secondaryProvider) {
    return new ClientMembersInjector(primaryProvider, secondaryProvider);
  }

  /**
   * Calls get() on each provider every time, primary before secondary, so the providers' scoping
   * decides whether repeated injections see the same strings.
   */
  @Override public void injectMembers(NewsFetcherImpl instance) {
    injectPrimary(instance, primaryProvider.get());
    injectSecondary(instance, secondaryProvider.get());
  }

  public static void injectPrimary(NewsFetcherImpl instance, String primary) {
    // Writes the field directly, so it must not be private.
    instance.primary = primary;
  }

  public static void injectSecondary(NewsFetcherImpl instance, String secondary) {
    instance.secondary = secondary;
  }
}
