/*
 * Supplies a PinPresenterView2 backed by RandomPinCreator: get calls createPinPresenterView2,
 * which obtains the members injector and passes it with the module to the static proxy.
 */
package com.melravia.di;

import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.RandomPinCreator;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRandomPinCreatorFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<RandomPinCreator>> provider;

  public ProvideRandomPinCreatorFactory(ServiceProvidersModule module, Provider<MembersInjector<RandomPinCreator>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createPinPresenterView2();
  }

  public PinPresenterView2 createPinPresenterView2() {
    return proxyProvideRandomPinCreator(module, provider.get());
  }

  /**
   * Delegates to provideRandomPinCreator and returns its object after Preconditions.checkNotNull,
   * which throws NullPointerException with the fixed message on null.
   */
  public static PinPresenterView2 proxyProvideRandomPinCreator(ServiceProvidersModule instance, MembersInjector<RandomPinCreator> membersinjector){
    return Preconditions.checkNotNull(instance.provideRandomPinCreator(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
