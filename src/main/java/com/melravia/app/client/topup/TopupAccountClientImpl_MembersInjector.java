/*
 * Injects dependencies into a TopupAccountClientImpl by writing its package-private fields. The
 * seven providers are held from construction; injectMembers resolves most of them once, but hands
 * over the client id and session token providers themselves so the client reads current values on
 * each request. The static inject methods can also set a single field on their own.
 */
package com.melravia.app.client.topup;

import com.melravia.app.client.driver.TopupServiceClientDriver;
import com.melravia.app.client.transport.RestAdapterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopupAccountClientImpl_MembersInjector implements MembersInjector<TopupAccountClientImpl> {
    /**
     * One provider per injected field, in the same order as the constructor parameters.
     */
    private final Provider<String> endpointProvider;
    private final Provider<String> clientIdProvider;
    private final Provider<String> sessionTokenProvider;
    private final Provider<byte[]> certificateProvider;
    private final Provider<RestAdapterFactory> restAdapterFactoryProvider;
    private final Provider<String> sessionIdProvider;
    private final Provider<MembersInjector<TopupServiceClientDriver>> callFactoryProvider;

    public TopupAccountClientImpl_MembersInjector(Provider<String> endpointProvider,
                                                  Provider<String> clientIdProvider,
                                                  Provider<String> sessionTokenProvider,
                                                  Provider<byte[]> certificateProvider,
                                                  Provider<RestAdapterFactory> restAdapterFactoryProvider,
                                                  Provider<String> sessionIdProvider,
                                                  Provider<MembersInjector<TopupServiceClientDriver>> callFactoryProvider) {
        this.endpointProvider = endpointProvider;
        this.clientIdProvider = clientIdProvider;
        this.sessionTokenProvider = sessionTokenProvider;
        this.certificateProvider = certificateProvider;
        this.restAdapterFactoryProvider = restAdapterFactoryProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.callFactoryProvider = callFactoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<TopupAccountClientImpl> create(Provider<String> endpointProvider,
                                                                 Provider<String> clientIdProvider,
                                                                 Provider<String> sessionTokenProvider,
                                                                 Provider<byte[]> certificateProvider,
                                                                 Provider<RestAdapterFactory> restAdapterFactoryProvider,
                                                                 Provider<String> sessionIdProvider,
                                                                 Provider<MembersInjector<TopupServiceClientDriver>> callFactoryProvider) {
        return new TopupAccountClientImpl_MembersInjector(endpointProvider, clientIdProvider, sessionTokenProvider,
                certificateProvider, restAdapterFactoryProvider, sessionIdProvider, callFactoryProvider);
    }

    /**
     * Resolves the endpoint, certificate, adapter factory, session id and driver injector now, so
     * later changes in those providers don't reach this instance; the two credential providers
     * stay live.
     */
    @Override
    public void injectMembers(TopupAccountClientImpl instance) {
        injectEndpoint(instance, this.endpointProvider.get());
        injectClientIdProvider(instance, this.clientIdProvider);
        injectSessionTokenProvider(instance, this.sessionTokenProvider);
        injectCertificate(instance, this.certificateProvider.get());
        injectRestAdapterFactory(instance, this.restAdapterFactoryProvider.get());
        injectSessionId(instance, this.sessionIdProvider.get());
        injectCallFactory(instance, this.callFactoryProvider.get());
    }

    /**
     * Each inject method overwrites one field, so calling it twice keeps the last value.
     */
    public static void injectEndpoint(TopupAccountClientImpl instance, String endpoint) {
        instance.endpoint = endpoint;
    }

    public static void injectClientIdProvider(TopupAccountClientImpl instance, Provider<String> clientIdProvider) {
        instance.clientIdProvider = clientIdProvider;
    }

    public static void injectSessionTokenProvider(TopupAccountClientImpl instance, Provider<String> sessionTokenProvider) {
        instance.sessionTokenProvider = sessionTokenProvider;
    }

    /**
     * The array reference is stored as-is, so the client holds the same array the provider
     * returned.
     */
    public static void injectCertificate(TopupAccountClientImpl instance, byte[] certificate) {
        instance.certificate = certificate;
    }

    public static void injectRestAdapterFactory(TopupAccountClientImpl instance, RestAdapterFactory restAdapterFactory) {
        instance.restAdapterFactory = restAdapterFactory;
    }

    public static void injectSessionId(TopupAccountClientImpl instance, String sessionId) {
        instance.sessionId = sessionId;
    }

    /**
     * The client applies this injector to each driver it creates, before running it.
     */
    public static void injectCallFactory(TopupAccountClientImpl instance, MembersInjector<TopupServiceClientDriver> callFactory) {
        instance.callFactory = callFactory;
    }
}
