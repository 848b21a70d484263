package com.lanberel.pay24.registration;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injector for UpdateRegistrationTask.
 */
public final class UpdateRegistrationTaskMembersInjector implements MembersInjector<UpdateRegistrationTask> {
  private final Provider<com.melravia.service.PaymentSession> registrationClientProvider;

  public UpdateRegistrationTaskMembersInjector(
      Provider<com.melravia.service.PaymentSession> registrationClientProvider) {
    this.registrationClientProvider = registrationClientProvider;
  }

  public static MembersInjector<UpdateRegistrationTask> create(
      Provider<com.melravia.service.PaymentSession> registrationClientProvider) {
    return new UpdateRegistrationTaskMembersInjector(registrationClientProvider);
  }

  @Override
  public void injectMembers(UpdateRegistrationTask instance) {
    instance.registrationClient = registrationClientProvider.get();
  }
}
