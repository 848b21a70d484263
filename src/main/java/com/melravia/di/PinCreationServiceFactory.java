package com.melravia.di;

import com.melravia.app.purchase.pin.PinCreateTask;
import com.melravia.b.f.pin.PinCreationService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Resolves the PinCreateTask member injector on each get() and passes it to the module.
 */
public final class PinCreationServiceFactory implements Factory<PinCreationService> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<PinCreateTask>> provider;

  @Override
  public PinCreationService get() {
    return providePinCreationService();
  }
  
  public PinCreationService providePinCreationService() {
    return providePinCreationService(module, provider.get());
  }

  /**
   * A null return from the module fails here with a NullPointerException.
   */
  public static PinCreationService providePinCreationService(ServiceProvidersModule module, MembersInjector<PinCreateTask> provider) {
    return Preconditions.checkNotNull(module.providePinCreationService(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
