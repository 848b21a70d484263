/*
 * Supplies CardValidator objects by calling AppModule.createCardValidator, which constructs a new
 * DefaultCardValidator on each call, so every get() yields a separate instance.
 */
package com.melravia.di;

import com.melravia.validation.CardValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardValidatorFactory implements Factory<CardValidator> {
  private AppModule module;

  public CardValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CardValidator get() {
    return provideCardValidator();
  }
  
  public CardValidator provideCardValidator() {
    return provideCardValidator(module);
  }

  public static CardValidator provideCardValidator(AppModule module) {
    // Because that method always returns a new object, this null check does not fire here.
    return Preconditions.checkNotNull(module.createCardValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
