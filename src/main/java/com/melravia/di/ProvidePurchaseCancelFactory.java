/*
 * Supplies a PurchaseCallback backed by PurchaseCancel: get calls createPurchaseCallback, which
 * takes the PurchaseCancel members injector from the provider and forwards it with the module to
 * the static proxy.
 */
package com.melravia.di;

import com.melravia.b.f.async.PurchaseCallback;
import com.melravia.b.f.async.PurchaseCancel;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePurchaseCancelFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<PurchaseCancel>> provider;

  public ProvidePurchaseCancelFactory(ServiceProvidersModule module, Provider<MembersInjector<PurchaseCancel>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createPurchaseCallback();
  }

  public PurchaseCallback createPurchaseCallback() {
    return proxyProvidePurchaseCancel(module, provider.get());
  }

  /**
   * Returns the module's object unchanged if non-null, else throws NullPointerException carrying
   * the fixed message.
   */
  public static PurchaseCallback proxyProvidePurchaseCancel(ServiceProvidersModule instance, MembersInjector<PurchaseCancel> membersinjector){
    return Preconditions.checkNotNull(instance.providePurchaseCancel(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
