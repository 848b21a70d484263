package com.lanberel.pay24.registration;

/**
 * Component that injects the registration service.
 */
public interface RegistrationServiceInjector {

  RegistrationService inject(RegistrationService registrationService);
}
