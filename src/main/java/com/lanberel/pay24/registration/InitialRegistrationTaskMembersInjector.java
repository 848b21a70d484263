/*
 * Assigns the settings repository and the payment session to an InitialRegistrationTask's
 * package-private fields. Each injectMembers call first takes a value from the sync-status
 * provider and then one from the registration-client provider. The static inject methods can also
 * set one field at a time. In the component, the sync-status provider is shared with the invoice
 * sync and push client injectors, and the payment session provider with the other registration
 * tasks.
 */
package com.lanberel.pay24.registration;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InitialRegistrationTaskMembersInjector implements MembersInjector<InitialRegistrationTask> {
  private final Provider<com.melravia.common.repository.SettingsRepository> syncStatusProvider;
  private final Provider<com.melravia.service.PaymentSession> registrationClientProvider;

  public InitialRegistrationTaskMembersInjector(
      Provider<com.melravia.common.repository.SettingsRepository> syncStatusProvider,
      Provider<com.melravia.service.PaymentSession> registrationClientProvider) {
    this.syncStatusProvider = syncStatusProvider;
    this.registrationClientProvider = registrationClientProvider;
  }

  public static MembersInjector<InitialRegistrationTask> create(
      Provider<com.melravia.common.repository.SettingsRepository> syncStatusProvider,
      Provider<com.melravia.service.PaymentSession> registrationClientProvider) {
    return new InitialRegistrationTaskMembersInjector(syncStatusProvider, registrationClientProvider);
  }

  @Override
  public void injectMembers(InitialRegistrationTask instance) {
    injectSyncStatus(instance, syncStatusProvider.get());
    injectRegistrationClient(instance, registrationClientProvider.get());
  }

  public static void injectSyncStatus(InitialRegistrationTask instance,
      com.melravia.common.repository.SettingsRepository syncStatus) {
    instance.syncStatus = syncStatus;
  }

  public static void injectRegistrationClient(InitialRegistrationTask instance,
      com.melravia.service.PaymentSession registrationClient) {
    instance.registrationClient = registrationClient;
  }
}
