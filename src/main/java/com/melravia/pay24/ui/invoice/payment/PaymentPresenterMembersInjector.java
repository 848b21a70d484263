/*
 * Writes the three service providers into PaymentPresenterImpl's package-private fields, so this
 * class has to stay in the same package as the presenter. create builds an injector from the three
 * providers. injectMembers applies the three static setters in turn, and each setter can also be
 * called on its own.
 */
package com.melravia.pay24.ui.invoice.payment;

import com.melravia.b.f.async.InvoiceLookupService;
import com.melravia.b.f.async.InvoicePaymentService;
import com.melravia.purchase.PurchaseListLookup;

/**
 * Sets the three service providers on the presenter; it stores the providers, so each use calls
 * get() for an instance.
 */
public final class PaymentPresenterMembersInjector implements dagger.MembersInjector<PaymentPresenterImpl> {
  private final javax.inject.Provider<InvoiceLookupService> invoiceServiceProvider;
  private final javax.inject.Provider<PurchaseListLookup> cardServiceProvider;
  private final javax.inject.Provider<InvoicePaymentService> paymentServiceProvider;

  public PaymentPresenterMembersInjector(javax.inject.Provider<InvoiceLookupService> invoiceServiceProvider, javax.inject.Provider<PurchaseListLookup> cardServiceProvider, javax.inject.Provider<InvoicePaymentService> paymentServiceProvider) {
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static dagger.MembersInjector<PaymentPresenterImpl> create(javax.inject.Provider<InvoiceLookupService> invoiceServiceProvider, javax.inject.Provider<PurchaseListLookup> cardServiceProvider, javax.inject.Provider<InvoicePaymentService> paymentServiceProvider) {
    return new PaymentPresenterMembersInjector(invoiceServiceProvider, cardServiceProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(PaymentPresenterImpl instance) {
    // The three assignments are independent; their order does not matter to the presenter, which
    // reads the fields only in start and submitPayment.
    injectInvoiceService(instance, invoiceServiceProvider);
    injectCardService(instance, cardServiceProvider);
    injectPaymentService(instance, paymentServiceProvider);
  }

  public static void injectInvoiceService(PaymentPresenterImpl instance, javax.inject.Provider<InvoiceLookupService> invoiceServiceProvider) {
    // Overwrites any provider already set on the instance.
    instance.invoiceService = invoiceServiceProvider;
  }

  public static void injectCardService(PaymentPresenterImpl instance, javax.inject.Provider<PurchaseListLookup> cardServiceProvider) {
    instance.cardService = cardServiceProvider;
  }

  public static void injectPaymentService(PaymentPresenterImpl instance, javax.inject.Provider<InvoicePaymentService> paymentServiceProvider) {
    instance.paymentService = paymentServiceProvider;
  }
}
