/*
 * Dagger members injector for ReceiptProcessTask. ReceiptProcessTask does not extend BaseTask, so
 * all four fields, executor, scheduler, service and the EventBus storage, are assigned directly
 * from providers, and there is no client field.
 */
package com.melravia.purchase;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.ItemRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReceiptProcessTaskMembersInjector
        implements MembersInjector<ReceiptProcessTask> {
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ItemRepository> serviceProvider;
    /**
     * All four providers are final; injectMembers asks each for a value on every call.
     */
    private final Provider<de.greenrobot.event.EventBus> storageProvider;

    public ReceiptProcessTaskMembersInjector(Provider<TaskExecutor> executorProvider,
                                        Provider<Scheduler> schedulerProvider,
                                        Provider<ItemRepository> serviceProvider,
                                        Provider<de.greenrobot.event.EventBus> storageProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.serviceProvider = serviceProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Static factory equivalent to the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<ReceiptProcessTask> create(Provider<TaskExecutor> executorProvider,
                                                      Provider<Scheduler> schedulerProvider,
                                                      Provider<ItemRepository> serviceProvider,
                                                      Provider<de.greenrobot.event.EventBus> storageProvider) {
        return new ReceiptProcessTaskMembersInjector(executorProvider, schedulerProvider, serviceProvider, storageProvider);
    }

    @Override
    public void injectMembers(ReceiptProcessTask instance) {
        // Fields are assigned straight from get() without null checks; process needs executor and
        // saveReceipt needs service, so both must be injected before process is called.
        instance.executor = executorProvider.get();
        instance.scheduler = schedulerProvider.get();
        instance.service = serviceProvider.get();
        instance.storage = storageProvider.get();
    }

    /**
     * Each static setter assigns one field from a given value and bypasses the providers; they are
     * declared in a different order from the fields, but each is independent, so call order does
     * not matter.
     */
    public static void injectStorage(ReceiptProcessTask instance, de.greenrobot.event.EventBus storage) {
        instance.storage = storage;
    }

    public static void injectScheduler(ReceiptProcessTask instance, Scheduler scheduler) {
        instance.scheduler = scheduler;
    }

    public static void injectExecutor(ReceiptProcessTask instance, TaskExecutor executor) {
        instance.executor = executor;
    }

    public static void injectService(ReceiptProcessTask instance, ItemRepository service) {
        instance.service = service;
    }
}
