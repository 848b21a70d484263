/*
 * Dagger members injector that fills the four package-private fields of EnabledUpdateTask from
 * Providers. EnabledUpdateTask does not extend BaseTask, so this class writes the fields itself
 * rather than through BaseTaskMembersInjector and has no EventBus provider.
 */
package com.melravia.purchase;

import com.melravia.dao.DataCleaner;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.ItemRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnabledUpdateTaskMembersInjector
        implements MembersInjector<EnabledUpdateTask> {
    /**
     * All four providers are final, set once by the constructor or create, and asked for values
     * only inside injectMembers.
     */
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ItemRepository> serviceProvider;
    private final Provider<DataCleaner> prefsProvider;

    public EnabledUpdateTaskMembersInjector(Provider<TaskExecutor> executorProvider,
                                        Provider<Scheduler> schedulerProvider,
                                        Provider<ItemRepository> serviceProvider,
                                        Provider<DataCleaner> prefsProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.serviceProvider = serviceProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Static factory equal to the constructor, returned as the MembersInjector interface so
     * callers need not name this class.
     */
    public static MembersInjector<EnabledUpdateTask> create(Provider<TaskExecutor> executorProvider,
                                                      Provider<Scheduler> schedulerProvider,
                                                      Provider<ItemRepository> serviceProvider,
                                                      Provider<DataCleaner> prefsProvider) {
        return new EnabledUpdateTaskMembersInjector(executorProvider, schedulerProvider, serviceProvider, prefsProvider);
    }

    @Override
    public void injectMembers(EnabledUpdateTask instance) {
        // Each injectMembers call asks every provider for a new get(), so a task injected twice
        // may receive different objects depending on provider scoping; values are assigned without
        // null checks.
        instance.executor = executorProvider.get();
        instance.scheduler = schedulerProvider.get();
        instance.service = serviceProvider.get();
        instance.prefs = prefsProvider.get();
    }

    /**
     * The static inject methods each set a single field from a supplied value and bypass the
     * providers, for example when a caller already holds the dependency.
     */
    public static void injectExecutor(EnabledUpdateTask instance, TaskExecutor executor) {
        instance.executor = executor;
    }

    public static void injectScheduler(EnabledUpdateTask instance, Scheduler scheduler) {
        instance.scheduler = scheduler;
    }

    public static void injectService(EnabledUpdateTask instance, ItemRepository service) {
        instance.service = service;
    }

    public static void injectPrefs(EnabledUpdateTask instance, DataCleaner prefs) {
        instance.prefs = prefs;
    }
}
