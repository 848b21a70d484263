package com.lanberel.pay24.registration;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injector for InvoiceSyncTask; the loader is injected before the settings repository.
 */
public final class InvoiceSyncTaskMembersInjector implements MembersInjector<InvoiceSyncTask> {
  private final Provider<com.melravia.b.f.async.FullInvoiceLoader> invoiceLoaderProvider;
  private final Provider<com.melravia.common.repository.SettingsRepository> syncStatusProvider;

  public InvoiceSyncTaskMembersInjector(
      Provider<com.melravia.b.f.async.FullInvoiceLoader> invoiceLoaderProvider,
      Provider<com.melravia.common.repository.SettingsRepository> syncStatusProvider) {
    this.invoiceLoaderProvider = invoiceLoaderProvider;
    this.syncStatusProvider = syncStatusProvider;
  }

  public static MembersInjector<InvoiceSyncTask> create(
      Provider<com.melravia.b.f.async.FullInvoiceLoader> invoiceLoaderProvider,
      Provider<com.melravia.common.repository.SettingsRepository> syncStatusProvider) {
    return new InvoiceSyncTaskMembersInjector(invoiceLoaderProvider, syncStatusProvider);
  }

  @Override
  public void injectMembers(InvoiceSyncTask instance) {
    instance.invoiceLoader = invoiceLoaderProvider.get();
    instance.syncStatus = syncStatusProvider.get();
  }
}
