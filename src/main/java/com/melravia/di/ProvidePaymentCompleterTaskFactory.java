/*
 * Supplies a PaymentCompleter backed by PaymentCompleterTask through get, createPaymentCompleter
 * and the static proxy, which calls the module with the injector fetched from the provider.
 */
package com.melravia.di;

import com.melravia.items.PaymentCompleter;
import com.melravia.items.PaymentCompleterTask;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePaymentCompleterTaskFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<PaymentCompleterTask>> provider;

  public ProvidePaymentCompleterTaskFactory(ServiceProvidersModule module, Provider<MembersInjector<PaymentCompleterTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createPaymentCompleter();
  }

  /**
   * The injector is fetched on each call and the module builds a new task each time, so two calls
   * never share an object.
   */
  public PaymentCompleter createPaymentCompleter() {
    return proxyProvidePaymentCompleterTask(module, provider.get());
  }

  public static PaymentCompleter proxyProvidePaymentCompleterTask(ServiceProvidersModule instance, MembersInjector<PaymentCompleterTask> membersinjector){
    return Preconditions.checkNotNull(instance.providePaymentCompleterTask(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
