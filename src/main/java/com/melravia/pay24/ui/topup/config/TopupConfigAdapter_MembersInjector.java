package com.melravia.pay24.ui.topup.config;

import com.melravia.pay24.ui.binder.AccountViewRenderer;

/**
 * Injects the account formatter into the package-visible labelFormatter field after construction.
 */
public final class TopupConfigAdapter_MembersInjector implements b.a_2<TopupConfigAdapter> {
  private final javax.a.a_2<AccountViewRenderer> formatterProvider;

  public TopupConfigAdapter_MembersInjector(javax.a.a_2<AccountViewRenderer> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  public static b.a_2<TopupConfigAdapter> create(javax.a.a_2<AccountViewRenderer> formatterProvider) {
    return new TopupConfigAdapter_MembersInjector(formatterProvider);
  }

  @Override
  public void a(TopupConfigAdapter instance) {
    // Fetches a value from the provider on every injection call.
    injectFormatter(instance, formatterProvider.b());
  }

  public static void injectFormatter(TopupConfigAdapter instance, AccountViewRenderer formatter) {
    instance.labelFormatter = formatter;
  }
}
