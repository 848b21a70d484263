/*
 * Dagger members injector for PinSaveTask: the inherited executor, scheduler and client are set
 * through BaseTaskMembersInjector's static setters, and pinService comes from its own provider.
 * Providers are stored once and asked for values only when injectMembers runs.
 */
package com.melravia.purchase;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.SettingsRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinSaveTaskMembersInjector
        implements MembersInjector<PinSaveTask> {
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<de.greenrobot.event.EventBus> clientProvider;
    /**
     * All providers are final; each injectMembers call asks every one for a value again, so
     * provider scoping decides whether tasks share instances.
     */
    private final Provider<SettingsRepository> pinServiceProvider;

    public PinSaveTaskMembersInjector(Provider<TaskExecutor> executorProvider,
                                     Provider<Scheduler> schedulerProvider,
                                     Provider<de.greenrobot.event.EventBus> clientProvider,
                                     Provider<SettingsRepository> pinServiceProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.clientProvider = clientProvider;
        this.pinServiceProvider = pinServiceProvider;
    }

    /**
     * Static factory identical to the constructor, returning the MembersInjector interface type.
     */
    public static MembersInjector<PinSaveTask> create(Provider<TaskExecutor> executorProvider,
                                                Provider<Scheduler> schedulerProvider,
                                                Provider<de.greenrobot.event.EventBus> clientProvider,
                                                Provider<SettingsRepository> pinServiceProvider) {
        return new PinSaveTaskMembersInjector(executorProvider, schedulerProvider, clientProvider, pinServiceProvider);
    }

    @Override
    public void injectMembers(PinSaveTask instance) {
        // Base fields first, then pinService; savePin needs executor and run needs pinService, so
        // both must be set before savePin is called.
        BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
        BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
        BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
        injectPinService(instance, pinServiceProvider.get());
    }

    /**
     * Public and static so a caller can set pinService from a repository it already holds, without
     * a provider.
     */
    public static void injectPinService(PinSaveTask instance, SettingsRepository pinService) {
        instance.pinService = pinService;
    }
}
