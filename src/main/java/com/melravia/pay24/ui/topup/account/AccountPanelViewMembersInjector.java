/*
 * Fills the four injected members of AccountPanelView from providers; the adapter applies it to
 * each panel it builds. The provider field names do not match what they supply.
 * balanceFormatterProvider yields the ViewAnimator, textFormatterProvider the AccountViewRenderer,
 * iconProvider the ProviderFormatter, and listenerProvider the injector for balance views.
 */
package com.melravia.pay24.ui.topup.account;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.view.ViewAnimator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPanelViewMembersInjector implements MembersInjector<AccountPanelView> {
	private final Provider<ViewAnimator> balanceFormatterProvider;
	private final Provider<AccountViewRenderer> textFormatterProvider;
	private final Provider<ProviderFormatter> iconProvider;
	private final Provider<MembersInjector<BalanceView>> listenerProvider;

	public AccountPanelViewMembersInjector(Provider<ViewAnimator> balanceFormatterProvider,
			Provider<AccountViewRenderer> textFormatterProvider,
			Provider<ProviderFormatter> iconProvider,
			Provider<MembersInjector<BalanceView>> listenerProvider) {

		this.balanceFormatterProvider = balanceFormatterProvider;
		this.textFormatterProvider = textFormatterProvider;
		this.iconProvider = iconProvider;
		this.listenerProvider = listenerProvider;
	}

	public static MembersInjector<AccountPanelView> create(Provider<ViewAnimator> balanceFormatterProvider,
			Provider<AccountViewRenderer> textFormatterProvider,
			Provider<ProviderFormatter> iconProvider,
			Provider<MembersInjector<BalanceView>> listenerProvider) {

		return new AccountPanelViewMembersInjector(balanceFormatterProvider, textFormatterProvider, iconProvider, listenerProvider);
	}

	@Override
	public void injectMembers(AccountPanelView instance) {
		// Each provider is asked once per panel. All four members must be set before bind or the
		// toggle methods run, since those dereference them.
		setAnimator(instance, this.balanceFormatterProvider.get());
		setTextFormatter(instance, this.textFormatterProvider.get());
		setProviderFormatter(instance, this.iconProvider.get());
		setBalanceViewInjector(instance, this.listenerProvider.get());
	}

	public static void setAnimator(AccountPanelView instance, ViewAnimator animator) {
		instance.animator = animator;
	}

	public static void setTextFormatter(AccountPanelView instance, AccountViewRenderer textFormatter) {
		instance.textFormatter = textFormatter;
	}

	public static void setProviderFormatter(AccountPanelView instance, ProviderFormatter providerFormatter) {
		instance.providerFormatter = providerFormatter;
	}

	/**
	 * This injector is what bind applies to every BalanceView it creates.
	 */
	public static void setBalanceViewInjector(AccountPanelView instance, MembersInjector<BalanceView> injector) {
		instance.balanceViewInjector = injector;
	}
}
