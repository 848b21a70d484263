package com.lanberel.pay24.registration;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injector for LoadInvoiceBillersTask.
 */
public final class LoadInvoiceBillersTaskMembersInjector implements MembersInjector<LoadInvoiceBillersTask> {
  private final Provider<com.melravia.b.f.async.InvoiceBillerListFetcher> billerFetcherProvider;

  public LoadInvoiceBillersTaskMembersInjector(
      Provider<com.melravia.b.f.async.InvoiceBillerListFetcher> billerFetcherProvider) {
    this.billerFetcherProvider = billerFetcherProvider;
  }

  public static MembersInjector<LoadInvoiceBillersTask> create(
      Provider<com.melravia.b.f.async.InvoiceBillerListFetcher> billerFetcherProvider) {
    return new LoadInvoiceBillersTaskMembersInjector(billerFetcherProvider);
  }

  @Override
  public void injectMembers(LoadInvoiceBillersTask instance) {
    instance.billerFetcher = billerFetcherProvider.get();
  }
}
