/*
 * Supplies a ReceiptProcessor backed by ReceiptProcessTask through get, createReceiptProcessor and
 * the static proxy, which passes the provider's injector to
 * ServiceProvidersModule.provideReceiptProcessTask.
 */
package com.melravia.di;

import com.melravia.purchase.ReceiptProcessTask;
import com.melravia.purchase.ReceiptProcessor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReceiptProcessTaskFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<ReceiptProcessTask>> provider;

  public ProvideReceiptProcessTaskFactory(ServiceProvidersModule module, Provider<MembersInjector<ReceiptProcessTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createReceiptProcessor();
  }

  public ReceiptProcessor createReceiptProcessor() {
    return proxyProvideReceiptProcessTask(module, provider.get());
  }

  /**
   * Usable without a factory instance; a null from the module is turned into a
   * NullPointerException with the fixed message.
   */
  public static ReceiptProcessor proxyProvideReceiptProcessTask(ServiceProvidersModule instance, MembersInjector<ReceiptProcessTask> membersinjector){
    return Preconditions.checkNotNull(instance.provideReceiptProcessTask(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
