/*
 * Fills a RegistrationClientImpl's package-private fields from five providers. The create factory
 * builds the injector, and injectMembers runs each static setter once per instance. Base URL,
 * certificate and adapter factory are read once at injection and stored as values. User id and
 * secret keep their providers, so the client reads them again on each request.
 */
package com.melravia.app.client.registration;

import com.melravia.app.client.transport.RestAdapterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationClientImplMembersInjector implements MembersInjector<RegistrationClientImpl> {
  /**
   * The constructor only stores the providers, and none is called until injectMembers runs.
   */
  public RegistrationClientImplMembersInjector(final Provider<String> baseUrlProvider, final Provider<String> userIdProvider, final Provider<String> clientSecretProvider, final Provider<byte[]> clientCertificateProvider, final Provider<RestAdapterFactory> clientConfigProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.userIdProvider = userIdProvider;
    this.clientSecretProvider = clientSecretProvider;
    this.clientCertificateProvider = clientCertificateProvider;
    this.clientConfigProvider = clientConfigProvider;
  }
  
  @Override
  public void injectMembers(final RegistrationClientImpl instance) {
    // The base URL, certificate and adapter factory are resolved here, so later changes to these
    // providers don't reach an instance that was already injected.
    RegistrationClientImplMembersInjector.setBaseUrl(instance, baseUrlProvider.get());
    // The provider itself is stored, not its current value, so the client picks up a new user id
    // on its next call.
    RegistrationClientImplMembersInjector.setUserId(instance, userIdProvider);
    RegistrationClientImplMembersInjector.setClientSecret(instance, clientSecretProvider);
    RegistrationClientImplMembersInjector.setClientCertificate(instance, clientCertificateProvider.get());
    RegistrationClientImplMembersInjector.setClientConfig(instance, clientConfigProvider.get());
  }
  
  /**
   * Static factory that returns a new injector over the same five providers. It caches nothing.
   */
  public static MembersInjector<RegistrationClientImpl> create(final Provider<String> baseUrlProvider, final Provider<String> userIdProvider, final Provider<String> clientSecretProvider, final Provider<byte[]> clientCertificateProvider, final Provider<RestAdapterFactory> clientConfigProvider) {
    return new RegistrationClientImplMembersInjector(baseUrlProvider, userIdProvider, clientSecretProvider, clientCertificateProvider, clientConfigProvider);
  }
  
  /**
   * Each public setter writes one field directly and allows field injection without going through
   * injectMembers.
   */
  public static void setBaseUrl(final RegistrationClientImpl instance, final String baseUrl) {
    instance.baseUrl = baseUrl;
  }
  
  public static void setUserId(final RegistrationClientImpl instance, final Provider<String> userId) {
    instance.userId = userId;
  }
  
  public static void setClientSecret(final RegistrationClientImpl instance, final Provider<String> clientSecret) {
    instance.clientSecret = clientSecret;
  }
  
  public static void setClientCertificate(final RegistrationClientImpl instance, final byte[] clientCertificate) {
    instance.clientCertificate = clientCertificate;
  }
  
  public static void setClientConfig(final RegistrationClientImpl instance, final RestAdapterFactory clientConfig) {
    instance.clientConfig = clientConfig;
  }
  
  private final Provider<String> baseUrlProvider;
  
  private final Provider<String> userIdProvider;
  
  private final Provider<String> clientSecretProvider;
  
  private final Provider<byte[]> clientCertificateProvider;
  
  private final Provider<RestAdapterFactory> clientConfigProvider;
}
