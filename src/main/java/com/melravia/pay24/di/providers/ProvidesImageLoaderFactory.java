/*
 * Builds a Universal Image Loader instance through AppModule.provideImageLoader and feeds it a
 * Context and a TrustStoreConfig taken from two separate providers, so the loader depends on
 * whatever trust store binding is wired in.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.app.client.transport.TrustStoreConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a com.nostra13.universalimageloader.core.ImageLoader from the app module, a Context and a TrustStoreConfig; nothing is
 * cached here.
 */
public final class ProvidesImageLoaderFactory implements Factory<com.nostra13.universalimageloader.core.ImageLoader> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;
  /**
   * Yields the TrustStoreConfig handed to the module; it is resolved on every get(), after the
   * Context.
   */
  private final javax.inject.Provider<TrustStoreConfig> clientProvider;

  public ProvidesImageLoaderFactory(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<TrustStoreConfig> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public com.nostra13.universalimageloader.core.ImageLoader get() {
    // Java evaluates arguments left to right, so the Context provider runs before the trust store
    // provider, and a failure in either stops the call before the module is reached.
    return provideImageLoader(module, contextProvider.get(), clientProvider.get());
  }

  public static ProvidesImageLoaderFactory create(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<TrustStoreConfig> clientProvider) {
    return new ProvidesImageLoaderFactory(module, contextProvider, clientProvider);
  }

  /**
   * Proxies {@link AppModule#provideImageLoader(Context,TrustStoreConfig)}.
   */
  public static com.nostra13.universalimageloader.core.ImageLoader provideImageLoader(AppModule instance, Context context, TrustStoreConfig schemeRegistry) {
    // A null loader from the module ends in a NullPointerException, so consumers can rely on
    // receiving a non-null ImageLoader.
    return Preconditions.checkNotNull(instance.provideImageLoader(context, schemeRegistry), "Cannot return null from a non-@Nullable @Provides method");
  }
}
