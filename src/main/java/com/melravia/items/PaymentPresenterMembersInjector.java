package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.common.repository.EntryStore;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for TopupAccountLoaderTask. It holds one provider per injected field and
 * resolves each provider anew on every injectMembers call.
 */
public final class PaymentPresenterMembersInjector implements MembersInjector<TopupAccountLoaderTask> {
  private final Provider<TaskExecutor> executorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<EventBus> clientProvider;

  private final Provider<EntryStore> repository;

  public PaymentPresenterMembersInjector(Provider<TaskExecutor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<EventBus> clientProvider, Provider<EntryStore> repository) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.repository = repository;
  }

  public static MembersInjector<TopupAccountLoaderTask> create(Provider<TaskExecutor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<EventBus> clientProvider, Provider<EntryStore> repository) {
    return new PaymentPresenterMembersInjector(executorProvider, schedulerProvider, clientProvider, repository);
  }

  @Override
  public void injectMembers(TopupAccountLoaderTask instance) {
    // The three base-task fields are set before the repository, so all inherited dependencies are
    // in place before the subclass field is assigned.
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    setRepository(instance, repository.get());
  }

  /**
   * This assigns the package-private field directly, so it only works for callers in
   * com.melravia.items. A null repository is stored as given.
   */
  public static void setRepository(TopupAccountLoaderTask instance, EntryStore repository) {
    instance.transactionStore = repository;
  }
}
