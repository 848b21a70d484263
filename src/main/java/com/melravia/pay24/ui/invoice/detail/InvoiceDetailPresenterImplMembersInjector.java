/*
 * Injects the presenter's seven provider fields by direct assignment, so those fields must stay
 * package-visible. The providers are captured once at construction and the same ones are handed to
 * every instance passed to injectMembers. The static inject methods each set one field and can be
 * used alone where only one dependency needs setting.
 */
package com.melravia.pay24.ui.invoice.detail;

import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceAccountDeleter;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.b.f.async.InvoicePurchaser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceDetailPresenterImplMembersInjector
    implements MembersInjector<InvoiceDetailPresenterImpl> {
  /**
   * Final so one injector always hands out the same providers.
   */
  private final Provider<InvoiceAccountDeleter> deleteInvoiceAccountProvider;

  /**
   * getInvoiceProvider and linkedInvoiceProvider share the type AsyncService and are told apart
   * only by position, so swapping them in a call to the constructor or create would swap which
   * task handles the first fetch and which the confirmed fetch.
   */
  private final Provider<AsyncService> getInvoiceProvider;

  private final Provider<AsyncService> linkedInvoiceProvider;

  private final Provider<FullInvoiceLoader> invoiceListProvider;

  private final Provider<InvoiceLoader> invoiceLinkListProvider;

  private final Provider<InvoiceBillerListFetcher> providerListProvider;

  private final Provider<InvoicePurchaser> ignoreInvoiceProvider;

  public InvoiceDetailPresenterImplMembersInjector(
      Provider<InvoiceAccountDeleter> deleteInvoiceAccountProvider,
      Provider<AsyncService> getInvoiceProvider,
      Provider<AsyncService> linkedInvoiceProvider,
      Provider<FullInvoiceLoader> invoiceListProvider,
      Provider<InvoiceLoader> invoiceLinkListProvider,
      Provider<InvoiceBillerListFetcher> providerListProvider,
      Provider<InvoicePurchaser> ignoreInvoiceProvider) {
    this.deleteInvoiceAccountProvider = deleteInvoiceAccountProvider;
    this.getInvoiceProvider = getInvoiceProvider;
    this.linkedInvoiceProvider = linkedInvoiceProvider;
    this.invoiceListProvider = invoiceListProvider;
    this.invoiceLinkListProvider = invoiceLinkListProvider;
    this.providerListProvider = providerListProvider;
    this.ignoreInvoiceProvider = ignoreInvoiceProvider;
  }

  /**
   * Static entry point that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<InvoiceDetailPresenterImpl> create(
      Provider<InvoiceAccountDeleter> deleteInvoiceAccountProvider,
      Provider<AsyncService> getInvoiceProvider,
      Provider<AsyncService> linkedInvoiceProvider,
      Provider<FullInvoiceLoader> invoiceListProvider,
      Provider<InvoiceLoader> invoiceLinkListProvider,
      Provider<InvoiceBillerListFetcher> providerListProvider,
      Provider<InvoicePurchaser> ignoreInvoiceProvider) {
    return new InvoiceDetailPresenterImplMembersInjector(
        deleteInvoiceAccountProvider,
        getInvoiceProvider,
        linkedInvoiceProvider,
        invoiceListProvider,
        invoiceLinkListProvider,
        providerListProvider,
        ignoreInvoiceProvider);
  }

  /**
   * Each field is set independently, so the order of these calls has no effect; a field left out
   * here would stay null and the presenter would fail on its first get().
   */
  @Override
  public void injectMembers(InvoiceDetailPresenterImpl instance) {
    injectDeleteInvoiceAccountProvider(instance, deleteInvoiceAccountProvider);
    injectGetInvoiceProvider(instance, getInvoiceProvider);
    injectLinkedInvoiceProvider(instance, linkedInvoiceProvider);
    injectInvoiceListProvider(instance, invoiceListProvider);
    injectInvoiceLinkListProvider(instance, invoiceLinkListProvider);
    injectProviderListProvider(instance, providerListProvider);
    injectIgnoreInvoiceProvider(instance, ignoreInvoiceProvider);
  }

  /**
   * Overwrites the field even if already set, so calling injectMembers twice replaces each
   * provider.
   */
  public static void injectDeleteInvoiceAccountProvider(
      InvoiceDetailPresenterImpl instance, Provider<InvoiceAccountDeleter> deleteInvoiceAccountProvider) {
    instance.deleteInvoiceAccountProvider = deleteInvoiceAccountProvider;
  }

  /**
   * Provider used by loadInvoiceData for the first invoice fetch.
   */
  public static void injectGetInvoiceProvider(
      InvoiceDetailPresenterImpl instance, Provider<AsyncService> getInvoiceProvider) {
    instance.getInvoiceProvider = getInvoiceProvider;
  }

  /**
   * Provider used by handleConfirm when the user confirms.
   */
  public static void injectLinkedInvoiceProvider(
      InvoiceDetailPresenterImpl instance, Provider<AsyncService> linkedInvoiceProvider) {
    instance.linkedInvoiceProvider = linkedInvoiceProvider;
  }

  public static void injectInvoiceListProvider(
      InvoiceDetailPresenterImpl instance, Provider<FullInvoiceLoader> invoiceListProvider) {
    instance.invoiceListProvider = invoiceListProvider;
  }

  /**
   * Provider whose task loads the link list matched against the invoice memo.
   */
  public static void injectInvoiceLinkListProvider(
      InvoiceDetailPresenterImpl instance, Provider<InvoiceLoader> invoiceLinkListProvider) {
    instance.invoiceLinkListProvider = invoiceLinkListProvider;
  }

  /**
   * Provider for the biller list task joined by link source.
   */
  public static void injectProviderListProvider(
      InvoiceDetailPresenterImpl instance, Provider<InvoiceBillerListFetcher> providerListProvider) {
    instance.providerListProvider = providerListProvider;
  }

  /**
   * Provider for the task started by ignoreInvoice.
   */
  public static void injectIgnoreInvoiceProvider(
      InvoiceDetailPresenterImpl instance, Provider<InvoicePurchaser> ignoreInvoiceProvider) {
    instance.ignoreInvoiceProvider = ignoreInvoiceProvider;
  }
}
