/*
 * Dagger members injector for the remote account sync loader, filling its four package-private
 * fields. Providers are only stored by the constructor and create. injectMembers calls get on each
 * once per invocation, and the static setters assign one field directly on a given instance.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.service.TopupService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceSyncLoaderInjector implements MembersInjector<InvoiceSyncLoader> {
  private final Provider<TopupService> invoiceClientProvider;

  private final Provider<NamedEntityRepository> accountServiceProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  /**
   * Arguments arrive in the same order as in create, so both signatures must change together.
   */
  public InvoiceSyncLoaderInjector(Provider<TopupService> invoiceClientProvider, Provider<NamedEntityRepository> accountServiceProvider, Provider<TaskExecutor> executorProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {  
    this.invoiceClientProvider = invoiceClientProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<InvoiceSyncLoader> create(Provider<TopupService> invoiceClientProvider, Provider<NamedEntityRepository> accountServiceProvider, Provider<TaskExecutor> executorProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {  
      return new InvoiceSyncLoaderInjector(invoiceClientProvider, accountServiceProvider, executorProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(InvoiceSyncLoader instance) {  
    // Each field is needed by a load: the executor to schedule it, the client to list accounts,
    // the repository to reconcile them and the bus to post the result.
    instance.invoiceClient = invoiceClientProvider.get();
    instance.accountService = accountServiceProvider.get();
    instance.executor = executorProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
  
  public static void setInvoiceClient(InvoiceSyncLoader instance, TopupService invoiceClient) {
    instance.invoiceClient = invoiceClient;
  }

  public static void setAccountService(InvoiceSyncLoader instance, NamedEntityRepository accountService) {
    instance.accountService = accountService;
  }

  public static void setExecutor(InvoiceSyncLoader instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  /**
   * Only the bus is replaced; the list event from later loads goes to it.
   */
  public static void setEventBus(InvoiceSyncLoader instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
