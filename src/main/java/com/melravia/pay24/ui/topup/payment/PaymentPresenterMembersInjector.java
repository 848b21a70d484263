/*
 * Fills PaymentPresenter's @Inject fields for Dagger. injectMembers calls get() on the formatter
 * provider once at injection time. Every other field receives the Provider itself, so the
 * presenter decides when to obtain each lookup, presenter or starter. The create factory builds
 * the injector, and the static inject methods perform the same assignments one field at a time.
 * Fields are written directly, which requires them to be non-private and in this package.
 */
package com.melravia.pay24.ui.topup.payment;

import com.melravia.items.DetailLoader;
import com.melravia.items.Presenter;
import com.melravia.items.PurchaseStarter;
import com.melravia.purchase.HistoryLookup;
import com.melravia.purchase.PurchaseListLookup;
import com.melravia.purchase.PurchaseLookup;
import com.melravia.pay24.ui.provider.ProviderFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected presenter field, in the same order as the presenter declares
 * them.
 */
public final class PaymentPresenterMembersInjector
        implements MembersInjector<PaymentPresenter>{
  /**
   * Used only by injectMembers, to obtain a single formatter instance.
   */
  private final Provider<ProviderFormatter> formatterProvider;
  private final Provider<DetailLoader> detailLoaderProvider;
  private final Provider<PurchaseListLookup> purchaseListLookupProvider;
  private final Provider<HistoryLookup> historyLookupProvider;
  private final Provider<PurchaseLookup> lastPurchaseLookupProvider;
  private final Provider<PurchaseLookup> serverPurchaseLookupProvider;
  private final Provider<Presenter> moneyPresenterProvider;
  private final Provider<Presenter> durationPresenterProvider;
  private final Provider<PurchaseStarter> purchaseStarterProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public PaymentPresenterMembersInjector(
      Provider<ProviderFormatter> formatterProvider,
      Provider<DetailLoader> detailLoaderProvider,
      Provider<PurchaseListLookup> purchaseListLookupProvider,
      Provider<HistoryLookup> historyLookupProvider,
      Provider<PurchaseLookup> lastPurchaseLookupProvider,
      Provider<PurchaseLookup> serverPurchaseLookupProvider,
      Provider<Presenter> moneyPresenterProvider,
      Provider<Presenter> durationPresenterProvider,
      Provider<PurchaseStarter> purchaseStarterProvider) {
    this.formatterProvider = formatterProvider;
    this.detailLoaderProvider = detailLoaderProvider;
    this.purchaseListLookupProvider = purchaseListLookupProvider;
    this.historyLookupProvider = historyLookupProvider;
    this.lastPurchaseLookupProvider = lastPurchaseLookupProvider;
    this.serverPurchaseLookupProvider = serverPurchaseLookupProvider;
    this.moneyPresenterProvider = moneyPresenterProvider;
    this.durationPresenterProvider = durationPresenterProvider;
    this.purchaseStarterProvider = purchaseStarterProvider;
  }

  /**
   * Forwards to the constructor. Argument order matters: two PurchaseLookup providers and two
   * Presenter providers share a type, so swapping them would still compile.
   */
  public static MembersInjector<PaymentPresenter> create(
      Provider<ProviderFormatter> formatterProvider,
      Provider<DetailLoader> detailLoaderProvider,
      Provider<PurchaseListLookup> purchaseListLookupProvider,
      Provider<HistoryLookup> historyLookupProvider,
      Provider<PurchaseLookup> lastPurchaseLookupProvider,
      Provider<PurchaseLookup> serverPurchaseLookupProvider,
      Provider<Presenter> moneyPresenterProvider,
      Provider<Presenter> durationPresenterProvider,
      Provider<PurchaseStarter> purchaseStarterProvider) {
    return new PaymentPresenterMembersInjector(
        formatterProvider,
        detailLoaderProvider,
        purchaseListLookupProvider,
        historyLookupProvider,
        lastPurchaseLookupProvider,
        serverPurchaseLookupProvider,
        moneyPresenterProvider,
        durationPresenterProvider,
        purchaseStarterProvider);
  }

  /**
   * Must run before the presenter's start(), which calls get() on these providers.
   */
  @Override
  public void injectMembers(PaymentPresenter instance) {
    // The formatter is resolved here; the rest stay providers for later get() calls.
    instance.formatter = formatterProvider.get();
    instance.detailLoaderProvider = detailLoaderProvider;
    instance.purchaseListLookupProvider = purchaseListLookupProvider;
    instance.historyLookupProvider = historyLookupProvider;
    instance.lastPurchaseLookupProvider = lastPurchaseLookupProvider;
    instance.serverPurchaseLookupProvider = serverPurchaseLookupProvider;
    instance.moneyPresenterProvider = moneyPresenterProvider;
    instance.durationPresenterProvider = durationPresenterProvider;
    instance.purchaseStarterProvider = purchaseStarterProvider;
  }

  /**
   * Each static setter assigns one field. This one takes a ready formatter rather than a provider.
   */
  public static void injectFormatter(
      PaymentPresenter instance, ProviderFormatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectDetailLoaderProvider(
      PaymentPresenter instance, Provider<DetailLoader> detailLoaderProvider) {
    instance.detailLoaderProvider = detailLoaderProvider;
  }

  public static void injectPurchaseListLookupProvider(
      PaymentPresenter instance, Provider<PurchaseListLookup> purchaseListLookupProvider) {
    instance.purchaseListLookupProvider = purchaseListLookupProvider;
  }

  public static void injectHistoryLookupProvider(
      PaymentPresenter instance, Provider<HistoryLookup> historyLookupProvider) {
    instance.historyLookupProvider = historyLookupProvider;
  }

  public static void injectLastPurchaseLookupProvider(
      PaymentPresenter instance, Provider<PurchaseLookup> lastPurchaseLookupProvider) {
    instance.lastPurchaseLookupProvider = lastPurchaseLookupProvider;
  }

  public static void injectServerPurchaseLookupProvider(
      PaymentPresenter instance, Provider<PurchaseLookup> serverPurchaseLookupProvider) {
    instance.serverPurchaseLookupProvider = serverPurchaseLookupProvider;
  }

  public static void injectMoneyPresenterProvider(
      PaymentPresenter instance, Provider<Presenter> moneyPresenterProvider) {
    instance.moneyPresenterProvider = moneyPresenterProvider;
  }

  public static void injectDurationPresenterProvider(
      PaymentPresenter instance, Provider<Presenter> durationPresenterProvider) {
    instance.durationPresenterProvider = durationPresenterProvider;
  }

  public static void injectPurchaseStarterProvider(
      PaymentPresenter instance, Provider<PurchaseStarter> purchaseStarterProvider) {
    instance.purchaseStarterProvider = purchaseStarterProvider;
  }
}
