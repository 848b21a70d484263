/*
 * Sets up a PurchaseRecorder from four Dagger providers. The payment service is used for
 * auto-renew calls, the executor runs start, the date-range repository receives failed contracts,
 * and the EventBus receives a post after each insert. injectMembers fetches one value per provider
 * and assigns it through the matching static setter.
 */
package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupNotifier;
import com.melravia.common.repository.DateRangeRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a PurchaseRecorder with its payment service, executor, purchase store and EventBus client.
 */
public final class PurchaseRecorderFactory implements MembersInjector<PurchaseRecorder> {
  /**
   * Provides the TopupNotifier that start calls setAutoRenew on.
   */
  private final Provider<TopupNotifier> paymentServiceProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<DateRangeRepository> purchaseStoreProvider;

  private final Provider<EventBus> clientProvider;

  public PurchaseRecorderFactory(Provider<TopupNotifier> paymentServiceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<DateRangeRepository> purchaseStoreProvider,
      Provider<EventBus> clientProvider) {  
    this.paymentServiceProvider = paymentServiceProvider;  
    this.executorProvider = executorProvider;  
    this.purchaseStoreProvider = purchaseStoreProvider;  
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<PurchaseRecorder> create(
      Provider<TopupNotifier> paymentServiceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<DateRangeRepository> purchaseStoreProvider,
      Provider<EventBus> clientProvider) {  
    return new PurchaseRecorderFactory(paymentServiceProvider, executorProvider,
        purchaseStoreProvider, clientProvider);
  }

  @Override
  public void injectMembers(PurchaseRecorder instance) {
    setPaymentService(instance, paymentServiceProvider.get());
    setExecutor(instance, executorProvider.get());
    setPurchaseStore(instance, purchaseStoreProvider.get());
    // finishRecording posts to this EventBus only after a successful insert into the purchase
    // store.
    setClient(instance, clientProvider.get());
  }

  public static void setPaymentService(PurchaseRecorder instance, TopupNotifier paymentService) {
    instance.paymentService = paymentService;
  }

  public static void setExecutor(PurchaseRecorder instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void setPurchaseStore(PurchaseRecorder instance,
      DateRangeRepository purchaseStore) {
    instance.purchaseStore = purchaseStore;
  }

  public static void setClient(PurchaseRecorder instance, EventBus client) {
    instance.client = client;
  }
}
