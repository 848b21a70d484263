/*
 * Dagger members injector for PinPresenterFingerprint: it holds a Provider for each of the five
 * injected fields and writes the provided values directly into them.
 */
package com.melravia.b.f.pin;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;

public final class PinPresenterFingerprintFactory implements MembersInjector<PinPresenterFingerprint> {
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<Payload> fingerprintManagerProvider;

  private final Provider<TextCodec> securityDeviceProvider;

  /**
   * The parameter order is event bus, executor, main thread, fingerprint source, security device.
   * create uses the same order.
   */
  public PinPresenterFingerprintFactory(Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<TaskExecutor> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<Payload> fingerprintManagerProvider, Provider<TextCodec> securityDeviceProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.securityDeviceProvider = securityDeviceProvider;
  }

  @Override
  public void injectMembers(PinPresenterFingerprint instance) {
    // injectMembers replaces the executor and mainThread that the constructor already set, so the
    // injected values are the ones the presenter uses from then on.
    injectEventBus(instance, eventBusProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
    // fingerprintManager and securityDevice must be set before setFingerprintListener schedules
    // run, because run subscribes to fingerprintManager and the change handler reads
    // securityDevice.
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
    injectSecurityDevice(instance, securityDeviceProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as a MembersInjector.
   */
  public static MembersInjector<PinPresenterFingerprint> create(Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<TaskExecutor> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<Payload> fingerprintManagerProvider, Provider<TextCodec> securityDeviceProvider) {  
      return new PinPresenterFingerprintFactory(eventBusProvider, executorProvider, mainThreadProvider, fingerprintManagerProvider, securityDeviceProvider);
  }

  /**
   * The static injectors assign fields directly and can be called without a factory. Setting
   * eventBus to null makes setFingerprintEnabled do nothing.
   */
  public static void injectEventBus(PinPresenterFingerprint instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectExecutor(PinPresenterFingerprint instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void injectMainThread(PinPresenterFingerprint instance, Scheduler mainThread) {
    instance.mainThread = mainThread;
  }

  public static void injectFingerprintManager(PinPresenterFingerprint instance, Payload fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }

  public static void injectSecurityDevice(PinPresenterFingerprint instance, TextCodec securityDevice) {
    instance.securityDevice = securityDevice;
  }
}
