package com.melravia.pay24.push;

import android.content.Context;

import com.melravia.common.repository.SettingsRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injector for PushClient; the settings repository is injected before the context.
 */
public final class PushClientMembersInjector implements MembersInjector<PushClient> {
  private final Provider<SettingsRepository> settingsProvider;
  private final Provider<Context> contextProvider;

  public PushClientMembersInjector(Provider<SettingsRepository> settingsProvider, Provider<Context> contextProvider) {
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PushClient> create(Provider<SettingsRepository> settingsProvider, Provider<Context> contextProvider) {
    return new PushClientMembersInjector(settingsProvider, contextProvider);
  }

  @Override
  public void injectMembers(PushClient instance) {
    instance.settings = settingsProvider.get();
    instance.context = contextProvider.get();
  }
}
