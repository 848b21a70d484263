package com.lanberel.pay24.registration;

import com.melravia.common.repository.CurrentRepository;
import com.melravia.common.repository.PageStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.pay24.push.PushManager;

import dagger.MembersInjector;

/**
 * Static setters for the fields of RegistrationService.
 */
public final class RegistrationServiceMembersInjector {

  public static void setAccountStore(RegistrationService instance, SettingsRepository settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void setSettings(RegistrationService instance, PageStore clientStore) {
    instance.clientStore = clientStore;
  }

  public static void setPushClient(RegistrationService instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void setDeviceStore(RegistrationService instance, CurrentRepository billerRepository) {
    instance.billerRepository = billerRepository;
  }

  public static void setAccountCheckTask(RegistrationService instance, MembersInjector<AccountRegistrationTask> injector) {
    instance.accountRegistrationProvider = injector;
  }

  public static void setSendTask(RegistrationService instance, MembersInjector<InitialRegistrationTask> injector) {
    instance.clientInstallProvider = injector;
  }

  public static void setUpdateRegistrationTask(RegistrationService instance, MembersInjector<UpdateRegistrationTask> injector) {
    instance.clientUpdateProvider = injector;
  }

  public static void setDeviceCheckTask(RegistrationService instance, MembersInjector<AccountSyncTask> injector) {
    instance.accountSyncProvider = injector;
  }

  public static void setLoadBillersTask(RegistrationService instance, MembersInjector<LoadInvoiceBillersTask> injector) {
    instance.billerUpdateProvider = injector;
  }

  public static void setInvoiceSyncTask(RegistrationService instance, MembersInjector<InvoiceSyncTask> injector) {
    instance.paymentSyncProvider = injector;
  }
}
