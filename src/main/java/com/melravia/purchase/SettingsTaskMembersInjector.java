/*
 * Dagger members injector for SettingsTask: the inherited executor, scheduler and client are set
 * through BaseTaskMembersInjector's static methods, then settings from its own provider.
 */
package com.melravia.purchase;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.DateRangeRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsTaskMembersInjector
        implements MembersInjector<SettingsTask> {
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<de.greenrobot.event.EventBus> clientProvider;
    /**
     * Each provider is final and asked again on every injectMembers call, so provider scoping
     * decides whether tasks share instances.
     */
    private final Provider<DateRangeRepository> settingsProvider;

    public SettingsTaskMembersInjector(Provider<TaskExecutor> executorProvider,
                                      Provider<Scheduler> schedulerProvider,
                                      Provider<de.greenrobot.event.EventBus> clientProvider,
                                      Provider<DateRangeRepository> settingsProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static factory identical to calling the constructor, typed as MembersInjector so callers can
     * stay on the interface.
     */
    public static MembersInjector<SettingsTask> create(Provider<TaskExecutor> executorProvider,
                                                 Provider<Scheduler> schedulerProvider,
                                                 Provider<de.greenrobot.event.EventBus> clientProvider,
                                                 Provider<DateRangeRepository> settingsProvider) {
        return new SettingsTaskMembersInjector(executorProvider, schedulerProvider, clientProvider, settingsProvider);
    }

    @Override
    public void injectMembers(SettingsTask instance) {
        // Inherited fields go through the base injector's static setters, so BaseTask field
        // assignment lives in one place; settings is set last.
        BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
        BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
        BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    /**
     * Public static setter for injecting settings directly with a repository already at hand.
     */
    public static void injectSettings(SettingsTask instance, DateRangeRepository settings) {
        instance.settings = settings;
    }
}
