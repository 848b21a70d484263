/*
 * Dagger MembersInjector that fills an already created PinSaveTask with its dependencies. The
 * constructor and the static create method only keep seven providers. Nothing is resolved until
 * injectMembers runs, and then each provider is asked once for that call. The three inherited base
 * fields go through BaseTaskMembersInjector, and the four package-private PinSaveTask fields are
 * assigned directly, which works only because both classes share a package. The static setters
 * write one field each, so other injectors or tests can set a single dependency without going
 * through the providers.
 */
package com.melravia.b.f.pin;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.common.repository.ItemRepository;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;

public final class PinSaveTaskFactory implements dagger.MembersInjector<PinSaveTask> {
  /**
   * Each provider is kept rather than its value, so injecting two tasks asks the provider twice;
   * whether they share an instance depends on how the provider is bound.
   */
  private final javax.inject.Provider<TaskExecutor> executorProvider;

  private final javax.inject.Provider<Scheduler> schedulerProvider;

  private final javax.inject.Provider<de.greenrobot.event.EventBus> clientProvider;

  private final javax.inject.Provider<PreferenceStore> pinStoreProvider;

  private final javax.inject.Provider<ItemRepository> cardStoreProvider;

  private final javax.inject.Provider<TextCodec> terminalProvider;

  private final javax.inject.Provider<Payload> deviceProvider;

  /**
   * Stores the providers only; no provider is called here, so construction never fails because a
   * dependency cannot be built.
   */
  public PinSaveTaskFactory(
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> clientProvider,
      javax.inject.Provider<PreferenceStore> pinStoreProvider,
      javax.inject.Provider<ItemRepository> cardStoreProvider,
      javax.inject.Provider<TextCodec> terminalProvider,
      javax.inject.Provider<Payload> deviceProvider) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.pinStoreProvider = pinStoreProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.terminalProvider = terminalProvider;
    this.deviceProvider = deviceProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, returned as the MembersInjector
   * interface so callers depend only on that type.
   */
  public static dagger.MembersInjector<PinSaveTask> create(
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> clientProvider,
      javax.inject.Provider<PreferenceStore> pinStoreProvider,
      javax.inject.Provider<ItemRepository> cardStoreProvider,
      javax.inject.Provider<TextCodec> terminalProvider,
      javax.inject.Provider<Payload> deviceProvider) {
    return new PinSaveTaskFactory(
            executorProvider,
            schedulerProvider,
            clientProvider,
            pinStoreProvider,
            cardStoreProvider,
            terminalProvider,
            deviceProvider);
  }

  /**
   * Sets the base task's executor, scheduler and event bus first and then the PinSaveTask fields;
   * checkPin needs executor, and savePin needs all four own fields, so injection must finish
   * before checkPin is called.
   */
  @Override
  public void injectMembers(PinSaveTask instance) {
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    instance.pinStore = pinStoreProvider.get();
    instance.cardStore = cardStoreProvider.get();
    instance.terminal = terminalProvider.get();
    instance.device = deviceProvider.get();
  }

  /**
   * Replaces only pinStore, leaving every other field as it was.
   */
  public static void setPinStore(PinSaveTask instance, PreferenceStore pinStore) {
    instance.pinStore = pinStore;
  }

  /**
   * Replaces only cardStore, the repository savePin reads from and saves to.
   */
  public static void setCardStore(
      PinSaveTask instance, ItemRepository cardStore) {
    instance.cardStore = cardStore;
  }

  /**
   * Replaces only terminal; savePin writes the transformed PIN only when this value is a ByteSink.
   */
  public static void setTerminal(PinSaveTask instance, TextCodec terminal) {
    instance.terminal = terminal;
  }

  /**
   * Replaces only device, whose key-store state decides whether the extra write and card loop run.
   */
  public static void setDevice(PinSaveTask instance, Payload device) {
    instance.device = device;
  }
}
