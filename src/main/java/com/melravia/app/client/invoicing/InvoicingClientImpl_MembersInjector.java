/*
 * Fills the injected fields of an InvoicingClientImpl from five providers. The adapter factory,
 * base URL and certificate are resolved once, when injectMembers runs, while the API key and
 * signing key providers themselves are stored, so the client can read fresh values on each
 * request.
 */
package com.melravia.app.client.invoicing;

import com.melravia.app.client.transport.RestAdapterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicingClientImpl_MembersInjector implements MembersInjector<InvoicingClientImpl> {
    private final Provider<RestAdapterFactory> adapterFactoryProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<String> apiKeyProvider;
    private final Provider<String> signingKeyProvider;
    private final Provider<byte[]> certificateProvider;

    /**
     * Providers are only stored here; nothing is resolved until injectMembers is called.
     */
    public InvoicingClientImpl_MembersInjector(Provider<RestAdapterFactory> adapterFactoryProvider,
            Provider<String> baseUrlProvider, Provider<String> apiKeyProvider, Provider<String> signingKeyProvider,
            Provider<byte[]> certificateProvider) {
        this.adapterFactoryProvider = adapterFactoryProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.apiKeyProvider = apiKeyProvider;
        this.signingKeyProvider = signingKeyProvider;
        this.certificateProvider = certificateProvider;
    }

    public static MembersInjector<InvoicingClientImpl> create(Provider<RestAdapterFactory> adapterFactoryProvider, Provider<String> baseUrlProvider, Provider<String> apiKeyProvider, Provider<String> signingKeyProvider, Provider<byte[]> certificateProvider) {
        return new InvoicingClientImpl_MembersInjector(adapterFactoryProvider, baseUrlProvider, apiKeyProvider, signingKeyProvider, certificateProvider);
    }

    /**
     * Calls get on three providers now and hands the other two over unresolved, matching the
     * Provider-typed key fields of the client.
     */
    @Override
    public void injectMembers(InvoicingClientImpl instance) {
        InvoicingClientImpl_MembersInjector.setAdapterFactory(instance, this.adapterFactoryProvider.get());
        InvoicingClientImpl_MembersInjector.setBaseUrl(instance, this.baseUrlProvider.get());
        InvoicingClientImpl_MembersInjector.setApiKey(instance, this.apiKeyProvider);
        InvoicingClientImpl_MembersInjector.setSigningKey(instance, this.signingKeyProvider);
        InvoicingClientImpl_MembersInjector.setCertificate(instance, this.certificateProvider.get());
    }

    /**
     * These static setters assign the package-private fields directly, which works because this
     * class shares the client's package.
     */
    public static void setAdapterFactory(InvoicingClientImpl instance, RestAdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void setBaseUrl(InvoicingClientImpl instance, String baseUrl) {
        instance.baseUrl = baseUrl;
    }

    public static void setApiKey(InvoicingClientImpl instance, Provider<String> apiKey) {
        instance.apiKey = apiKey;
    }

    public static void setSigningKey(InvoicingClientImpl instance, Provider<String> signingKey) {
        instance.signingKey = signingKey;
    }

    public static void setCertificate(InvoicingClientImpl instance, byte[] certificate) {
        instance.certificate = certificate;
    }
}
