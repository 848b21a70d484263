/*
 * Dagger members injector for ReceiptLoadTask: BaseTask fields are set through
 * BaseTaskMembersInjector, then receiptService and receiptCache from their own providers. Two
 * providers yield an EventBus: clientProvider feeds the inherited client field and
 * receiptCacheProvider feeds receiptCache, which ReceiptLoadTask posts a ReceiptHolder to after
 * inserting a receipt.
 */
package com.melravia.purchase;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.ItemRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReceiptLoadTaskMembersInjector
        implements MembersInjector<ReceiptLoadTask> {
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<de.greenrobot.event.EventBus> clientProvider;
    private final Provider<ItemRepository> receiptServiceProvider;
    /**
     * Kept apart from clientProvider though both give an EventBus, so the receipt bus may differ
     * from the client bus; the two constructor arguments share a type, so swapping them still
     * compiles and assigns the wrong buses.
     */
    private final Provider<de.greenrobot.event.EventBus> receiptCacheProvider;

    public ReceiptLoadTaskMembersInjector(Provider<TaskExecutor> executorProvider,
                                         Provider<Scheduler> schedulerProvider,
                                         Provider<de.greenrobot.event.EventBus> clientProvider,
                                         Provider<ItemRepository> receiptServiceProvider,
                                         Provider<de.greenrobot.event.EventBus> receiptCacheProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.clientProvider = clientProvider;
        this.receiptServiceProvider = receiptServiceProvider;
        this.receiptCacheProvider = receiptCacheProvider;
    }

    /**
     * Static factory returning the same injector as the constructor, typed as MembersInjector.
     */
    public static MembersInjector<ReceiptLoadTask> create(Provider<TaskExecutor> executorProvider,
                                                    Provider<Scheduler> schedulerProvider,
                                                    Provider<de.greenrobot.event.EventBus> clientProvider,
                                                    Provider<ItemRepository> receiptServiceProvider,
                                                    Provider<de.greenrobot.event.EventBus> receiptCacheProvider) {
        return new ReceiptLoadTaskMembersInjector(executorProvider, schedulerProvider, clientProvider, receiptServiceProvider, receiptCacheProvider);
    }

    @Override
    public void injectMembers(ReceiptLoadTask instance) {
        // Inherited fields are set first through the shared static setters, then the two fields
        // ReceiptLoadTask declares; loadReceipt needs executor and fetchReceipt needs
        // receiptService and receiptCache, so all must be set before use.
        BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
        BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
        BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
        injectReceiptService(instance, receiptServiceProvider.get());
        injectReceiptCache(instance, receiptCacheProvider.get());
    }

    /**
     * Static setters for callers that already hold the dependency and want to skip the providers.
     */
    public static void injectReceiptService(ReceiptLoadTask instance, ItemRepository receiptService) {
        instance.receiptService = receiptService;
    }

    public static void injectReceiptCache(ReceiptLoadTask instance, de.greenrobot.event.EventBus receiptCache) {
        instance.receiptCache = receiptCache;
    }
}
