/*
 * Runs registration and sync work as a queued intent service. enqueueRetry queues an intent with
 * the perform action and an optional retry count. onHandleWork then builds a task list from
 * current state: push registration, client install or update, account registration, account or
 * payment sync, and biller update. It runs the tasks in order until one succeeds and rebuilds the
 * list after each success. It stops when a whole list runs without a success or the connection is
 * off. buildComponent injects the stores and member injectors, onCreate builds the
 * RegistrationManager from them, and onDestroy clears it.
 */
package com.lanberel.pay24.registration;

import android.content.Context;
import android.content.Intent;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.repository.CurrentRepository;
import com.melravia.common.repository.PageStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.pay24.injection.InjectingIntentService;
import com.melravia.pay24.network.ConnectivityChecker;
import com.melravia.pay24.push.PushManager;
import com.melravia.util2.Injections;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dagger.MembersInjector;

public class RegistrationService extends InjectingIntentService {

    /**
     * Passed to enqueueWork with every intent, so all work for this service is queued under one
     * id.
     */
    private static int REQUEST_CODE = 273425631;

    public static final String RETRY_COUNT_EXTRA = RegistrationService.class.getName() + ".retryCount";
    public static final String ACTION_PERFORM_WHATS_NEEDED = RegistrationService.class.getName() + ".PERFORM_WHATSNEEDED";

    private Logger logger = LoggerFactory.getLogger(RegistrationService.class);

    SettingsRepository settingsStore;

    PageStore clientStore;
    PushManager pushManager;
    CurrentRepository billerRepository;

    /**
     * Each injector fills the fields of a newly created task; tasks are created fresh every time
     * the list is rebuilt.
     */
    MembersInjector<AccountRegistrationTask> accountRegistrationProvider;
    MembersInjector<InitialRegistrationTask> clientInstallProvider;

    MembersInjector<UpdateRegistrationTask> clientUpdateProvider;

    MembersInjector<AccountSyncTask> accountSyncProvider;

    MembersInjector<LoadInvoiceBillersTask> billerUpdateProvider;

    MembersInjector<InvoiceSyncTask> paymentSyncProvider;

    private RegistrationManager registrationState;

    /**
     * A null count leaves the extra unset, which onHandleWork then reads as 0.
     */
    public static void enqueueRetry(Context context, Integer retryCount) {
        Intent intent = new Intent(context, RegistrationService.class);
        intent.setAction(ACTION_PERFORM_WHATS_NEEDED);
        if (retryCount != null) {
            intent.putExtra(RETRY_COUNT_EXTRA, retryCount);
        }
        enqueueWork(context, RegistrationService.class, REQUEST_CODE, intent);
    }

    @Override
    public Object createComponent() {
        return buildComponent();
    }

    public RegistrationManager getRegistrationState() {
        return registrationState;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public SettingsRepository getSettingsStore() {
        return settingsStore;
    }

    public RegistrationServiceInjector buildComponent() {
        RegistrationServiceInjector injector = RegistrationComponentImpl.builder()
                .setAppComponent(getSubComponent())
                .setRegistrationModule(new RegistrationModule(this))
                .build();
        injector.inject(this);
        return injector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // settingsStore and clientStore must already be set at this point, or the manager receives
        // nulls.
        this.registrationState = new RegistrationManager(this, settingsStore, clientStore);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String action = intent.getAction();
        // A missing count reads as 0. The same count goes to every task in this run, unchanged
        // across rebuilt lists.
        int retryCount = intent.getIntExtra(RETRY_COUNT_EXTRA, 0);
        try {
            if (ACTION_PERFORM_WHATS_NEEDED.equals(action)) {
                boolean isSuccess;

                // The task list is rebuilt after every successful task.
                do {
                    List<RegistrationTask> taskList = buildTaskList(retryCount);
                    isSuccess = runUntilSuccess(taskList);
                } while (isSuccess);
            }
        } catch (ConnectivityException e) {
            logger.debug("Connectivity exception caught. Nothing to do as receiver already registered.");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.registrationState = null;
    }

    private List<RegistrationTask> buildTaskList(int retryCount) throws ConnectivityException {
        // The check runs on every rebuild, so a connection lost mid-run ends the loop at the next
        // rebuild.
        if (!new ConnectivityChecker(this).isEnabled()) {
            throw new ConnectivityException();
        }

        List<RegistrationTask> taskList = new LinkedList<RegistrationTask>();
        addPushTask(taskList, retryCount);
        addRegistrationTasks(taskList, retryCount);
        addSettingsTasks(taskList, retryCount);
        addBillerUpdateTask(taskList, retryCount);
        return taskList;
    }

    private void addPushTask(List<RegistrationTask> taskList, int retryCount) throws ConnectivityException {
        if (!pushManager.isRegistered()) {
            taskList.add(createPushTask(retryCount));
        }
    }

    /**
     * Install and update are exclusive: install runs when nothing is stored, otherwise update runs
     * if the registration changed. Account registration is decided independently.
     */
    private void addRegistrationTasks(List<RegistrationTask> taskList, int retryCount) throws ConnectivityException {
        if (!registrationState.hasStoredRegistration()) {
            logger.info("Client registration is not current. Installing on the server...");
            taskList.add(createClientInstallTask(retryCount));
        } else if (registrationState.isRegistrationChanged()) {
            logger.info("Stored client registration is not current. Updating on the server...");
            taskList.add(createClientUpdateTask(retryCount));
        }
        if (!registrationState.isAccountRegistrationCurrent()) {
            taskList.add(createAccountRegistrationTask(retryCount));
        }
    }

    private void addSettingsTasks(List<RegistrationTask> taskList, int retryCount) throws ConnectivityException {
        // Example: flags 3 add only the account sync, flags 2 add the payment sync, and flags 0
        // add neither.
        int syncFlags = settingsStore.findCurrent().getCount();
        // Bit 1 requests an account sync, otherwise bit 2 a payment sync.
        if ((syncFlags & 1) != 0) {
            taskList.add(createAccountSyncTask(retryCount));
        } else if ((syncFlags & 2) != 0) {
            taskList.add(createPaymentSyncTask(retryCount));
        }
    }

    private void addBillerUpdateTask(List<RegistrationTask> taskList, int retryCount) throws ConnectivityException {
        // A lookup failure is logged and treated like a missing biller, so the update task is
        // still added.
        try {
            if (billerRepository.findCurrent() != null) {
                return;
            }
        } catch (WrappedPaymentException e) {
            logger.warn("Unable to get recently updated biller", e);
        }
        taskList.add(createBillerUpdateTask(retryCount));
    }

    private RegistrationTask createPushTask(int retryCount) throws ConnectivityException {
        // This task is created without a members injector.
        return new RefreshDeviceTask(this, retryCount);
    }

    private RegistrationTask createClientInstallTask(int retryCount) throws ConnectivityException {
        return Injections.injectMembers(clientInstallProvider, new InitialRegistrationTask(this, retryCount));
    }

    private RegistrationTask createClientUpdateTask(int retryCount) throws ConnectivityException {
        return Injections.injectMembers(clientUpdateProvider, new UpdateRegistrationTask(this, retryCount));
    }

    private RegistrationTask createAccountRegistrationTask(int retryCount) throws ConnectivityException {
        AccountRegistrationTask task = new AccountRegistrationTask(this, retryCount);
        accountRegistrationProvider.injectMembers(task);
        return task;
    }

    private RegistrationTask createAccountSyncTask(int retryCount) throws ConnectivityException {
        AccountSyncTask task = new AccountSyncTask(this, retryCount);
        accountSyncProvider.injectMembers(task);
        return task;
    }

    private RegistrationTask createBillerUpdateTask(int retryCount) throws ConnectivityException {
        return Injections.injectMembers(billerUpdateProvider, new LoadInvoiceBillersTask(this, retryCount));
    }

    private RegistrationTask createPaymentSyncTask(int retryCount) throws ConnectivityException {
        return Injections.injectMembers(paymentSyncProvider, new InvoiceSyncTask(this, retryCount));
    }

    /**
     * Tasks are removed as they run, so a failed task is not retried within this list. Returns
     * true at the first task whose execute returns true, leaving the rest to the rebuilt list.
     * Returns false when none succeed, including for an empty list.
     */
    private boolean runUntilSuccess(List<RegistrationTask> taskList) {
        while (!taskList.isEmpty()) {
            RegistrationTask task = taskList.remove(0);
            if (task.execute()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checked and private to this class; it only carries the no-connection case from buildTaskList
     * to onHandleWork.
     */
    private static class ConnectivityException extends Exception {
        private static final long serialVersionUID = 1L;
    }
}
