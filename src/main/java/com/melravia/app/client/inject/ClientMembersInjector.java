package com.melravia.app.client.inject;

import b.a_2;

public final class ClientMembersInjector implements a_2<Client> {
  private final javax.a.a_2<String> primaryProvider;
  private final javax.a.a_2<String> secondaryProvider;

  public ClientMembersInjector(javax.a.a_2<String> primaryProvider,
      javax.a.a_2<String> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static a_2<Client> create(
      javax.a.a_2<String> primaryProvider, javax.a.a_2<String> secondaryProvider) {
    return new ClientMembersInjector(primaryProvider, secondaryProvider);
  }

  /**
   * Fetches a fresh value from each provider on every injection, primary before secondary.
   */
  @Override public void a(Client instance) {
    injectPrimary(instance, primaryProvider.b());
    injectSecondary(instance, secondaryProvider.b());
  }

  /**
   * Static setters let other generated code assign the fields directly without building an
   * injector.
   */
  public static void injectPrimary(Client instance, String primary) {
    instance.primary = primary;
  }

  public static void injectSecondary(Client instance, String secondary) {
    instance.secondary = secondary;
  }
}
