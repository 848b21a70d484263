/*
 * Supplies a Payload from AppModule.provideSecureStorage for the Context its provider returns; the
 * names speak of session and storage, but the bound type is Payload.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.codec.Payload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesSessionFactory implements Factory<Payload> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ProvidesSessionFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Payload get() {
    // The Context is looked up anew on each call, and nothing is kept between calls.
    return provideSession(module, contextProvider.get());
  }

  public static ProvidesSessionFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new ProvidesSessionFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideSecureStorage(Context)}.
   */
  public static Payload provideSession(AppModule instance, Context context) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideSecureStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
