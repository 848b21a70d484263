/*
 * Supplies PinCreationService objects by passing a MembersInjector for the pin package's
 * PinSaveTask, fetched per get(), to ServiceProvidersModule.providePinCreationTask.
 */
package com.melravia.di;

import com.melravia.b.f.pin.PinSaveTask;
import com.melravia.b.f.pin.PinCreationService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PinCreationServiceFactory implements Factory<PinCreationService> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<PinSaveTask>> provider;

  public PinCreationServiceFactory(ServiceProvidersModule module, Provider<MembersInjector<PinSaveTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PinCreationService get() {
    return providePinCreationService();
  }
  
  public PinCreationService providePinCreationService() {
    return providePinCreationService(module, provider.get());
  }

  public static PinCreationService providePinCreationService(ServiceProvidersModule module, MembersInjector<PinSaveTask> provider) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.providePinCreationTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
