/*
 * Puts an AccountViewRenderer into a TopupConfigAdapter's labelFormatter field, taking a fresh
 * value from the Provider on each injectMembers call; injectFormatter does the same assignment for
 * a value the caller already holds.
 */
package com.melravia.pay24.ui.topup.config;

import com.melravia.pay24.ui.binder.AccountViewRenderer;

public final class TopupConfigAdapter_MembersInjector implements dagger.MembersInjector<TopupConfigAdapter> {
  private final javax.inject.Provider<AccountViewRenderer> formatterProvider;

  public TopupConfigAdapter_MembersInjector(javax.inject.Provider<AccountViewRenderer> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  public static dagger.MembersInjector<TopupConfigAdapter> create(javax.inject.Provider<AccountViewRenderer> formatterProvider) {
    return new TopupConfigAdapter_MembersInjector(formatterProvider);
  }

  @Override
  public void injectMembers(TopupConfigAdapter instance) {
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectFormatter(TopupConfigAdapter instance, AccountViewRenderer formatter) {
    // Works only because labelFormatter is package-visible and both classes share a package.
    instance.labelFormatter = formatter;
  }
}
