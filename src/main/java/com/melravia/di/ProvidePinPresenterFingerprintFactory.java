/*
 * Supplies a PinPresenterView backed by PinPresenterFingerprint, whose module method needs a
 * TaskExecutor and Scheduler as well as an injector. Each get resolves all three from their
 * providers, and the static proxy passes them to
 * ServiceProvidersModule.providePinPresenterFingerprint, which gives the executor and scheduler to
 * the constructor.
 */
package com.melravia.di;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.b.f.pin.PinPresenterFingerprint;
import com.melravia.b.f.pin.PinPresenterView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePinPresenterFingerprintFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<TaskExecutor> executorProvider;
  private Provider<Scheduler> schedulerProvider;
  private Provider<MembersInjector<PinPresenterFingerprint>> injectorProvider;

  public ProvidePinPresenterFingerprintFactory(ServiceProvidersModule module, Provider<TaskExecutor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<MembersInjector<PinPresenterFingerprint>> injectorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public Object get(){
    return createPinPresenterView();
  }

  public PinPresenterView createPinPresenterView() {
    // Arguments are evaluated left to right, so executorProvider is queried first, then
    // schedulerProvider, then injectorProvider; each provider is asked anew per call and nothing
    // is cached.
    return proxyProvidePinPresenterFingerprint(module, executorProvider.get(), schedulerProvider.get(), injectorProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with the fixed message.
   */
  public static PinPresenterView proxyProvidePinPresenterFingerprint(ServiceProvidersModule instance, TaskExecutor executor, Scheduler scheduler, MembersInjector<PinPresenterFingerprint> membersinjector){
    return Preconditions.checkNotNull(instance.providePinPresenterFingerprint(executor, scheduler, membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
