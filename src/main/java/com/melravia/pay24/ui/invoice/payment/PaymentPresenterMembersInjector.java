package com.melravia.pay24.ui.invoice.payment;

import com.melravia.b.f.async.InvoiceLookupService;
import com.melravia.b.f.async.InvoicePaymentService;
import com.melravia.purchase.PurchaseListLookup;

/**
 * Sets the three service providers on the presenter; it stores the providers, so each use calls
 * b() for an instance.
 */
public final class PaymentPresenterMembersInjector implements b.a_2<PaymentPresenterImpl> {
  private final javax.a.a_2<InvoiceLookupService> invoiceServiceProvider;
  private final javax.a.a_2<PurchaseListLookup> cardServiceProvider;
  private final javax.a.a_2<InvoicePaymentService> paymentServiceProvider;

  public PaymentPresenterMembersInjector(javax.a.a_2<InvoiceLookupService> invoiceServiceProvider, javax.a.a_2<PurchaseListLookup> cardServiceProvider, javax.a.a_2<InvoicePaymentService> paymentServiceProvider) {
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static b.a_2<PaymentPresenterImpl> create(javax.a.a_2<InvoiceLookupService> invoiceServiceProvider, javax.a.a_2<PurchaseListLookup> cardServiceProvider, javax.a.a_2<InvoicePaymentService> paymentServiceProvider) {
    return new PaymentPresenterMembersInjector(invoiceServiceProvider, cardServiceProvider, paymentServiceProvider);
  }

  @Override
  public void a(PaymentPresenterImpl instance) {
    // Stores all three providers; none is called here.
    injectInvoiceService(instance, invoiceServiceProvider);
    injectCardService(instance, cardServiceProvider);
    injectPaymentService(instance, paymentServiceProvider);
  }

  public static void injectInvoiceService(PaymentPresenterImpl instance, javax.a.a_2<InvoiceLookupService> invoiceServiceProvider) {
    instance.invoiceService = invoiceServiceProvider;
  }

  public static void injectCardService(PaymentPresenterImpl instance, javax.a.a_2<PurchaseListLookup> cardServiceProvider) {
    instance.cardService = cardServiceProvider;
  }

  public static void injectPaymentService(PaymentPresenterImpl instance, javax.a.a_2<InvoicePaymentService> paymentServiceProvider) {
    instance.paymentService = paymentServiceProvider;
  }
}
