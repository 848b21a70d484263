/*
 * Provides PinSaver objects: each get() takes a MembersInjector for
 * com.melravia.purchase.PinSaveTask from the Provider and passes it to
 * ServiceProvidersModule.providePinSaveTask.
 */
package com.melravia.di;

import com.melravia.purchase.PinSaveTask;
import com.melravia.purchase.PinSaver;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PinSaverFactory implements Factory<PinSaver> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<PinSaveTask>> provider;

  public PinSaverFactory(ServiceProvidersModule module, Provider<MembersInjector<PinSaveTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PinSaver get() {
    return providePinSaver();
  }
  
  public PinSaver providePinSaver() {
    // Provider and module call both run on every request; the factory keeps no instance.
    return providePinSaver(module, provider.get());
  }

  public static PinSaver providePinSaver(ServiceProvidersModule module, MembersInjector<PinSaveTask> provider) {
    // Null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePinSaveTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
