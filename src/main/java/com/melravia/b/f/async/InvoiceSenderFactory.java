/*
 * Dagger members injector for InvoiceSender: it stores four Providers, and when asked to inject it
 * takes one value from each and assigns it directly to the package-private field with the same
 * role.
 */
package com.melravia.b.f.async;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.service.TopupService;

public final class InvoiceSenderFactory implements MembersInjector<InvoiceSender> {
  private final Provider<TopupService> invoiceStoreProvider;

  private final Provider<NamedEntityRepository> accountRepositoryProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  /**
   * Only stores the Providers. Nothing is resolved until injectMembers runs.
   */
  public InvoiceSenderFactory(Provider<TopupService> invoiceStoreProvider, Provider<NamedEntityRepository> accountRepositoryProvider, Provider<TaskExecutor> executorProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {  
    this.invoiceStoreProvider = invoiceStoreProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(InvoiceSender instance) {
    // Assigns store, repository, executor and event bus in that order. lookup needs the executor
    // and its task needs the other three, so all four must be set before the first lookup.
    injectInvoiceStore(instance, invoiceStoreProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as the MembersInjector it implements.
   */
  public static MembersInjector<InvoiceSender> create(Provider<TopupService> invoiceStoreProvider, Provider<NamedEntityRepository> accountRepositoryProvider, Provider<TaskExecutor> executorProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {  
      return new InvoiceSenderFactory(invoiceStoreProvider, accountRepositoryProvider, executorProvider, eventBusProvider);
  }

  /**
   * The static single-field injectors write the given value as is, including null. injectMembers
   * calls them as well.
   */
  public static void injectInvoiceStore(InvoiceSender instance, TopupService invoiceStore) {
    instance.invoiceStore = invoiceStore;
  }

  public static void injectAccountRepository(InvoiceSender instance, NamedEntityRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectExecutor(InvoiceSender instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void injectEventBus(InvoiceSender instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
