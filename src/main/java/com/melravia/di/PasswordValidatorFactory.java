/*
 * Supplies PasswordValidator objects from AppModule.createPasswordValidator, which builds a fresh
 * DefaultPasswordValidator on each call and needs no injector.
 */
package com.melravia.di;

import com.melravia.validation.PasswordValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordValidatorFactory implements Factory<PasswordValidator> {
  /**
   * The only dependency; no Provider is involved because this validator gets no member injection
   * here.
   */
  private AppModule module;

  public PasswordValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PasswordValidator get() {
    return providePasswordValidator();
  }
  
  public PasswordValidator providePasswordValidator() {
    return providePasswordValidator(module);
  }

  public static PasswordValidator providePasswordValidator(AppModule module) {
    return Preconditions.checkNotNull(module.createPasswordValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
