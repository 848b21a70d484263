/*
 * Provides NicknameValidator objects via AppModule.createNicknameValidator, which constructs a new
 * DefaultNicknameValidator per call, so no two get() calls share an instance.
 */
package com.melravia.di;

import com.melravia.validation.NicknameValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NicknameValidatorFactory implements Factory<NicknameValidator> {
  private AppModule module;

  public NicknameValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NicknameValidator get() {
    return provideNicknameValidator();
  }
  
  public NicknameValidator provideNicknameValidator() {
    return provideNicknameValidator(module);
  }

  public static NicknameValidator provideNicknameValidator(AppModule module) {
    // The module method shown always returns a new object, so this check cannot trip with it.
    return Preconditions.checkNotNull(module.createNicknameValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
