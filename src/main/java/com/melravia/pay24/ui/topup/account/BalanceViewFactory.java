package com.melravia.pay24.ui.topup.account;

import com.melravia.pay24.ui.binder.AccountViewRenderer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the renderer of each BalanceView; the provider is asked on every injection.
 */
public final class BalanceViewFactory implements MembersInjector<BalanceView> {
	private final Provider<AccountViewRenderer> formatterProvider;

	public BalanceViewFactory(Provider<AccountViewRenderer> formatterProvider) {
		this.formatterProvider = formatterProvider;
	}

	public static MembersInjector<BalanceView> create(Provider<AccountViewRenderer> formatterProvider) {
		return new BalanceViewFactory(formatterProvider);
	}

	@Override
	public void injectMembers(BalanceView instance) {
		instance.formatter = formatterProvider.get();
	}
}
