/*
 * A Dagger members injector that fills the context field of an existing DefaultProviderFormatter.
 * It keeps a Provider of Context and calls get on it once for each injectMembers call.
 */
package com.melravia.pay24.ui.provider;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProviderFormatterMembersInjector implements MembersInjector<DefaultProviderFormatter> {

	private final Provider<Context> contextProvider;

	public ProviderFormatterMembersInjector(Provider<Context> contextProvider) {

		this.contextProvider = contextProvider;

	}

	public static MembersInjector<DefaultProviderFormatter> create(Provider<Context> contextProvider) {

		return new ProviderFormatterMembersInjector(contextProvider);

	}

	@Override
	public void injectMembers(DefaultProviderFormatter instance) {

		injectContext(instance, contextProvider.get());

	}

	/**
	 * Static so the field can be set on any instance without an injector; this assignment works
	 * only because the field is package-private in the same package.
	 */
	public static void injectContext(DefaultProviderFormatter instance, Context context) {

		instance.context = context;

	}

}
