/*
 * Supplies a PurchaseStarter backed by PurchaseRecorder, going from get through
 * createPurchaseStarter to the static proxy that calls
 * ServiceProvidersModule.providePurchaseRecorder.
 */
package com.melravia.di;

import com.melravia.items.PurchaseRecorder;
import com.melravia.items.PurchaseStarter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePurchaseRecorderFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<PurchaseRecorder>> provider;

  public ProvidePurchaseRecorderFactory(ServiceProvidersModule module, Provider<MembersInjector<PurchaseRecorder>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createPurchaseStarter();
  }

  /**
   * The PurchaseRecorder members injector is pulled from the provider here, at each call, not when
   * the factory is constructed.
   */
  public PurchaseStarter createPurchaseStarter() {
    return proxyProvidePurchaseRecorder(module, provider.get());
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static PurchaseStarter proxyProvidePurchaseRecorder(ServiceProvidersModule instance, MembersInjector<PurchaseRecorder> membersinjector){
    return Preconditions.checkNotNull(instance.providePurchaseRecorder(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
