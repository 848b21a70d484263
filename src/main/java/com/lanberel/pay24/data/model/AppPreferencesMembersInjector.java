/*
 * Dagger members injector that sets AppPreferences.config after construction. It can assign the
 * field directly because it sits in the same package and the field is package-private.
 */
package com.lanberel.pay24.data.model;

import com.melravia.codec.TextCodec;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppPreferencesMembersInjector implements
		MembersInjector<AppPreferences> {
	private final Provider<TextCodec> config;

	public AppPreferencesMembersInjector(
			Provider<TextCodec> config) {
		this.config = config;
	}

	public static MembersInjector<AppPreferences> create(
			Provider<TextCodec> config) {
		return new AppPreferencesMembersInjector(config);
	}

	@Override
	public void injectMembers(AppPreferences instance) {
		// Asks the provider on each injection, so a provider that returns new codecs gives each
		// instance its own.
		instance.config = config.get();
	}

	public static void injectConfig(AppPreferences instance, TextCodec config) {
		instance.config = config;
	}

}
