/*
 * Supplies ValidityCalculator objects via AppModule.createValidityCalculator, which constructs a
 * new DefaultValidityCalculator on every call, so each get() returns a distinct instance.
 */
package com.melravia.di;

import com.melravia.validity.ValidityCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidityCalculatorFactory implements Factory<ValidityCalculator> {
  private AppModule module;

  public ValidityCalculatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ValidityCalculator get() {
    return provideValidityCalculator();
  }
  
  public ValidityCalculator provideValidityCalculator() {
    return provideValidityCalculator(module);
  }

  public static ValidityCalculator provideValidityCalculator(AppModule module) {
    // With the module shown, the result is never null and this check does not throw.
    return Preconditions.checkNotNull(module.createValidityCalculator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
