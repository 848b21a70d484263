/*
 * Assigns the two package-visible dependencies of AccountPanelAdapter from providers. The adapter
 * constructor calls injectMembers, so each adapter asks each provider once, when it is created.
 */
package com.melravia.pay24.ui.topup.account;

import com.melravia.validity.ValidityCalculator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPanelAdapterMembersInjector implements MembersInjector<AccountPanelAdapter> {
	private final Provider<MembersInjector<AccountPanelView>> panelInjectorProvider;
	private final Provider<ValidityCalculator> accountRepositoryProvider;

	public AccountPanelAdapterMembersInjector(Provider<MembersInjector<AccountPanelView>> panelInjectorProvider,
			Provider<ValidityCalculator> accountRepositoryProvider) {

		this.panelInjectorProvider = panelInjectorProvider;
		this.accountRepositoryProvider = accountRepositoryProvider;
	}

	public static MembersInjector<AccountPanelAdapter> create(Provider<MembersInjector<AccountPanelView>> panelInjectorProvider,
			Provider<ValidityCalculator> accountRepositoryProvider) {

		return new AccountPanelAdapterMembersInjector(panelInjectorProvider, accountRepositoryProvider);
	}

	@Override
	public void injectMembers(AccountPanelAdapter instance) {
		// The two setters touch separate fields, so their order does not matter. Both must run
		// before the adapter's first getView.
		setPanelProvider(instance, this.panelInjectorProvider.get());
		setAccountRepository(instance, this.accountRepositoryProvider.get());
	}

	/**
	 * The static setters allow one dependency to be set on its own without going through the
	 * providers.
	 */
	public static void setPanelProvider(AccountPanelAdapter instance, MembersInjector<AccountPanelView> panelInjector) {
		instance.panelProvider = panelInjector;
	}

	public static void setAccountRepository(AccountPanelAdapter instance, ValidityCalculator accountRepository) {
		instance.accountRepository = accountRepository;
	}
}
