package com.melravia.b.f.pin;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.common.repository.ItemRepository;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;

/**
 * Fills the fields of PinSaveTask from providers. Each provider is read once per injected
 * instance, so every instance gets whatever the provider returns at that moment.
 */
public final class PinSaveTaskFactory implements b.a_2<PinSaveTask> {
  private final javax.a.a_2<TaskExecutor> executorProvider;

  private final javax.a.a_2<Scheduler> schedulerProvider;

  private final javax.a.a_2<c.a.a.c_2> clientProvider;

  private final javax.a.a_2<PreferenceStore> pinStoreProvider;

  private final javax.a.a_2<ItemRepository> cardStoreProvider;

  private final javax.a.a_2<TextCodec> terminalProvider;

  private final javax.a.a_2<Payload> deviceProvider;

  public PinSaveTaskFactory(
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<Scheduler> schedulerProvider,
      javax.a.a_2<c.a.a.c_2> clientProvider,
      javax.a.a_2<PreferenceStore> pinStoreProvider,
      javax.a.a_2<ItemRepository> cardStoreProvider,
      javax.a.a_2<TextCodec> terminalProvider,
      javax.a.a_2<Payload> deviceProvider) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.pinStoreProvider = pinStoreProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.terminalProvider = terminalProvider;
    this.deviceProvider = deviceProvider;
  }

  public static b.a_2<PinSaveTask> create(
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<Scheduler> schedulerProvider,
      javax.a.a_2<c.a.a.c_2> clientProvider,
      javax.a.a_2<PreferenceStore> pinStoreProvider,
      javax.a.a_2<ItemRepository> cardStoreProvider,
      javax.a.a_2<TextCodec> terminalProvider,
      javax.a.a_2<Payload> deviceProvider) {
    return new PinSaveTaskFactory(
            executorProvider,
            schedulerProvider,
            clientProvider,
            pinStoreProvider,
            cardStoreProvider,
            terminalProvider,
            deviceProvider);
  }

  @Override
  public void a(PinSaveTask instance) {
    // Members of the base task are set first, then this class's own package-private fields.
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.b());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.b());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.b());
    // These direct assignments only compile because the factory shares the package of PinSaveTask.
    instance.pinStore = pinStoreProvider.b();
    instance.cardStore = cardStoreProvider.b();
    instance.terminal = terminalProvider.b();
    instance.device = deviceProvider.b();
  }

  /**
   * The static setters let a single field be replaced without calling the other providers.
   */
  public static void setPinStore(PinSaveTask instance, PreferenceStore pinStore) {
    instance.pinStore = pinStore;
  }

  public static void setCardStore(
      PinSaveTask instance, ItemRepository cardStore) {
    instance.cardStore = cardStore;
  }

  public static void setTerminal(PinSaveTask instance, TextCodec terminal) {
    instance.terminal = terminal;
  }

  public static void setDevice(PinSaveTask instance, Payload device) {
    instance.device = device;
  }
}
