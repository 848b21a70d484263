/*
 * Injects the five use-case providers into a PurchaseDetailPresenterImpl. The create factory and
 * the constructor only store the providers. injectMembers assigns each provider object itself, not
 * an instance from it, to the matching package-private field, so the presenter calls get() later,
 * when it starts each request.
 */
package com.melravia.pay24.ui.history.detail;

import com.melravia.purchase.PaymentLookup;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.InvoiceBillerFetcher;
import com.melravia.b.f.async.InvoiceLookup;
import com.melravia.b.f.async.PurchaseCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseDetailPresenterImpl_MembersInjector implements MembersInjector<PurchaseDetailPresenterImpl> {
  private final Provider<PurchaseCallback> invoicePaymentProvider;
  private final Provider<PaymentLookup> purchaseProvider;
  private final Provider<AsyncService> providerListProvider;
  private final Provider<InvoiceLookup> accountProvider;
  private final Provider<InvoiceBillerFetcher> billerProvider;

  public PurchaseDetailPresenterImpl_MembersInjector(Provider<PurchaseCallback> invoicePaymentProvider, Provider<PaymentLookup> purchaseProvider, Provider<AsyncService> providerListProvider, Provider<InvoiceLookup> accountProvider, Provider<InvoiceBillerFetcher> billerProvider) {
    this.invoicePaymentProvider = invoicePaymentProvider;
    this.purchaseProvider = purchaseProvider;
    this.providerListProvider = providerListProvider;
    this.accountProvider = accountProvider;
    this.billerProvider = billerProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PurchaseDetailPresenterImpl> create(Provider<PurchaseCallback> invoicePaymentProvider, Provider<PaymentLookup> purchaseProvider, Provider<AsyncService> providerListProvider, Provider<InvoiceLookup> accountProvider, Provider<InvoiceBillerFetcher> billerProvider) {
    return new PurchaseDetailPresenterImpl_MembersInjector(invoicePaymentProvider, purchaseProvider, providerListProvider, accountProvider, billerProvider);
  }

  @Override
  public void injectMembers(PurchaseDetailPresenterImpl instance) {
    // Each setter writes the field directly, so the presenter's provider fields must stay
    // non-private and this class must stay in the same package; a null provider given to the
    // constructor is stored as is, and the presenter's later get() on it throws
    // NullPointerException.
    setInvoicePaymentProvider(instance, invoicePaymentProvider);
    setPurchaseProvider(instance, purchaseProvider);
    setProviderListProvider(instance, providerListProvider);
    setAccountProvider(instance, accountProvider);
    setBillerProvider(instance, billerProvider);
  }



  /**
   * Public and static so the same assignment can be made without an instance of this injector.
   */
  public static void setInvoicePaymentProvider(PurchaseDetailPresenterImpl instance, Provider<PurchaseCallback> invoicePaymentProvider) {
    instance.invoicePaymentProvider = invoicePaymentProvider;
  }

  public static void setPurchaseProvider(PurchaseDetailPresenterImpl instance, Provider<PaymentLookup> purchaseProvider) {
    instance.purchaseProvider = purchaseProvider;
  }

  public static void setProviderListProvider(PurchaseDetailPresenterImpl instance, Provider<AsyncService> providerListProvider) {
    instance.providerListProvider = providerListProvider;
  }

  public static void setAccountProvider(PurchaseDetailPresenterImpl instance, Provider<InvoiceLookup> accountProvider) {
    instance.accountProvider = accountProvider;
  }

  public static void setBillerProvider(PurchaseDetailPresenterImpl instance, Provider<InvoiceBillerFetcher> billerProvider) {
    instance.billerProvider = billerProvider;
  }
}
