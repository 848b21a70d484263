/*
 * Supplies RequestValidator objects through AppModule.createRequestValidator, which constructs a
 * DefaultRequestValidator and passes it with the injector to Injections.injectMembers, returning
 * that call's result.
 */
package com.melravia.di;

import com.melravia.validation.DefaultRequestValidator;
import com.melravia.validation.RequestValidator;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequestValidatorFactory implements Factory<RequestValidator> {
  private AppModule module;
  /**
   * Injector for the concrete DefaultRequestValidator, fetched on each get() and used for the new
   * validator created in that call.
   */
  private Provider<MembersInjector<DefaultRequestValidator>> provider;

  public RequestValidatorFactory(AppModule module, Provider<MembersInjector<DefaultRequestValidator>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RequestValidator get() {
    return provideRequestValidator();
  }
  
  public RequestValidator provideRequestValidator() {
    return provideRequestValidator(module, provider.get());
  }

  public static RequestValidator provideRequestValidator(AppModule module, MembersInjector<DefaultRequestValidator> provider) {
    // Null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.createRequestValidator(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
