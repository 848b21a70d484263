/*
 * Assembles a PinVerifier for the injector from four providers: a TaskExecutor, a Scheduler, a
 * PinChecker and a MembersInjector for PinVerifierImpl. Each get() queries all four and passes
 * them, with the stored ServiceProvidersModule, to providePinVerifierImpl.
 */
package com.melravia.di;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.lock.PinChecker;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.b.f.pin.PinVerifierImpl;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GateFactory implements Factory<PinVerifier> {
  private ServiceProvidersModule module;
  /**
   * Supplies the TaskExecutor; configProvider gives the Scheduler and clientProvider the
   * PinChecker, matching the argument order of the static provideGate.
   */
  private Provider<TaskExecutor> sessionProvider;
  private Provider<Scheduler> configProvider;
  private Provider<PinChecker> clientProvider;
  private Provider<MembersInjector<PinVerifierImpl>> provider;

  public GateFactory(ServiceProvidersModule module, Provider<TaskExecutor> sessionProvider, Provider<Scheduler> configProvider, Provider<PinChecker> clientProvider, Provider<MembersInjector<PinVerifierImpl>> provider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.provider = provider;
  }

  @Override
  public PinVerifier get() {
    return provideGate();
  }
  
  public PinVerifier provideGate() {
    // The four Provider.get() calls run left to right on every request, and this factory caches
    // nothing between calls.
    return provideGate(module, sessionProvider.get(), configProvider.get(), clientProvider.get(), provider.get());
  }

  public static PinVerifier provideGate(ServiceProvidersModule module, TaskExecutor session, Scheduler config, PinChecker client, MembersInjector<PinVerifierImpl> provider) {
    return Preconditions.checkNotNull(module.providePinVerifierImpl(session, config, client, provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
