package com.melravia.app.client.driver;

import com.melravia.app.client.transport.Checkable;
import com.melravia.app.client.transport.TrustStoreConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the network check, trust store and client key of each driver before it runs.
 */
public final class DriverMembersInjectorFactory implements MembersInjector<TopupServiceClientDriver> {
    private final Provider<Checkable> networkProvider;
    private final Provider<TrustStoreConfig> sslConfigProvider;
    private final Provider<byte[]> clientKeyProvider;

    public DriverMembersInjectorFactory(Provider<Checkable> networkProvider,
                                        Provider<TrustStoreConfig> sslConfigProvider,
                                        Provider<byte[]> clientKeyProvider) {
        this.networkProvider = networkProvider;
        this.sslConfigProvider = sslConfigProvider;
        this.clientKeyProvider = clientKeyProvider;
    }

    public static MembersInjector<TopupServiceClientDriver> create(Provider<Checkable> networkProvider,
                                                                   Provider<TrustStoreConfig> sslConfigProvider,
                                                                   Provider<byte[]> clientKeyProvider) {
        return new DriverMembersInjectorFactory(networkProvider, sslConfigProvider, clientKeyProvider);
    }

    @Override
    public void injectMembers(TopupServiceClientDriver instance) {
        injectNetwork(instance, networkProvider.get());
        injectSslConfig(instance, sslConfigProvider.get());
        injectClientKey(instance, clientKeyProvider.get());
    }

    public static void injectNetwork(TopupServiceClientDriver instance, Checkable network) {
        instance.network = network;
    }

    public static void injectSslConfig(TopupServiceClientDriver instance, TrustStoreConfig sslConfig) {
        instance.sslConfig = sslConfig;
    }

    public static void injectClientKey(TopupServiceClientDriver instance, byte[] clientKey) {
        instance.clientKey = clientKey;
    }
}
