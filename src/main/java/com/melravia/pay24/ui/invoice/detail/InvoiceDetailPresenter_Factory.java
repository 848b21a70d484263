/*
 * Members injector for InvoiceDetailPresenterImpl2, built through create or the constructor with
 * nine providers. injectMembers resolves the three repositories with get() at injection time, but
 * passes the six async collaborator providers through unresolved, so the presenter calls get()
 * itself later, in fetchData. Each static helper assigns one of the presenter's package-visible
 * @Inject fields, which works because both classes share a package.
 */
package com.melravia.pay24.ui.invoice.detail;

import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.common.repository.StringRepository;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.b.f.async.InvoicePurchaser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceDetailPresenter_Factory implements MembersInjector<InvoiceDetailPresenterImpl2> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<KeyedRepository> keyedRepositoryProvider;

  private final Provider<StringRepository> stringRepositoryProvider;

  /**
   * The two AsyncService providers have the same type, so only their position in the constructor
   * and create separates them: the fourth argument becomes the presenter's invoiceServiceProvider,
   * the fifth its invoiceListServiceProvider, and swapping them would still compile.
   */
  private final Provider<AsyncService> invoiceServiceProvider;

  private final Provider<AsyncService> invoiceListServiceProvider;

  private final Provider<FullInvoiceLoader> fullInvoiceLoaderProvider;

  private final Provider<InvoiceLoader> invoiceLoaderProvider;

  private final Provider<InvoiceBillerListFetcher> billerListFetcherProvider;

  private final Provider<InvoicePurchaser> invoicePurchaserProvider;

  /**
   * Arguments are stored without null checks; a null provider only fails when injectMembers calls
   * get() on it or, for the async ones, when the presenter does.
   */
  public InvoiceDetailPresenter_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<KeyedRepository> keyedRepositoryProvider,
      Provider<StringRepository> stringRepositoryProvider,
      Provider<AsyncService> invoiceServiceProvider,
      Provider<AsyncService> invoiceListServiceProvider,
      Provider<FullInvoiceLoader> fullInvoiceLoaderProvider,
      Provider<InvoiceLoader> invoiceLoaderProvider,
      Provider<InvoiceBillerListFetcher> billerListFetcherProvider,
      Provider<InvoicePurchaser> invoicePurchaserProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.keyedRepositoryProvider = keyedRepositoryProvider;
    this.stringRepositoryProvider = stringRepositoryProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.invoiceListServiceProvider = invoiceListServiceProvider;
    this.fullInvoiceLoaderProvider = fullInvoiceLoaderProvider;
    this.invoiceLoaderProvider = invoiceLoaderProvider;
    this.billerListFetcherProvider = billerListFetcherProvider;
    this.invoicePurchaserProvider = invoicePurchaserProvider;
  }

  @Override
  public void injectMembers(InvoiceDetailPresenterImpl2 instance) {
    // Repositories are resolved once here, so the presenter keeps those exact instances unless it
    // is injected again.
    injectUseCaseA(instance, settingsRepositoryProvider.get());
    injectUseCaseB(instance, keyedRepositoryProvider.get());
    injectUseCaseC(instance, stringRepositoryProvider.get());
    // These six pass the Provider objects themselves, not their values; nothing is created until
    // the presenter asks.
    injectInvoiceServiceProvider(instance, invoiceServiceProvider);
    injectInvoiceListProvider(instance, invoiceListServiceProvider);
    injectProviderListProvider(instance, fullInvoiceLoaderProvider);
    injectInvoiceLinkListProvider(instance, invoiceLoaderProvider);
    injectInvoiceProviderListProvider(instance, billerListFetcherProvider);
    injectSettingsProvider(instance, invoicePurchaserProvider);
  }

  public static MembersInjector<InvoiceDetailPresenterImpl2> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<KeyedRepository> keyedRepositoryProvider,
      Provider<StringRepository> stringRepositoryProvider,
      Provider<AsyncService> invoiceServiceProvider,
      Provider<AsyncService> invoiceListServiceProvider,
      Provider<FullInvoiceLoader> fullInvoiceLoaderProvider,
      Provider<InvoiceLoader> invoiceLoaderProvider,
      Provider<InvoiceBillerListFetcher> billerListFetcherProvider,
      Provider<InvoicePurchaser> invoicePurchaserProvider) {
    // create takes the same parameters in the same order as the constructor and forwards them
    // unchanged.
    return new InvoiceDetailPresenter_Factory(
        settingsRepositoryProvider,
        keyedRepositoryProvider,
        stringRepositoryProvider,
        invoiceServiceProvider,
        invoiceListServiceProvider,
        fullInvoiceLoaderProvider,
        invoiceLoaderProvider,
        billerListFetcherProvider,
        invoicePurchaserProvider);
  }

  /**
   * The UseCaseA, UseCaseB and UseCaseC helpers set the settings, keyed and string repository
   * fields respectively.
   */
  public static void injectUseCaseA(InvoiceDetailPresenterImpl2 instance,
      SettingsRepository usecaseA) {
    instance.settingsRepository = usecaseA;
  }

  public static void injectUseCaseB(InvoiceDetailPresenterImpl2 instance,
      KeyedRepository usecaseB) {
    instance.keyedRepository = usecaseB;
  }

  public static void injectUseCaseC(InvoiceDetailPresenterImpl2 instance,
      StringRepository usecaseC) {
    instance.stringRepository = usecaseC;
  }

  public static void injectInvoiceServiceProvider(InvoiceDetailPresenterImpl2 instance,
      Provider<AsyncService> invoiceServiceProvider) {
    instance.invoiceServiceProvider = invoiceServiceProvider;
  }

  /**
   * Several helper names differ from the field they set: injectInvoiceListProvider sets
   * invoiceListServiceProvider, injectProviderListProvider sets fullInvoiceLoaderProvider,
   * injectInvoiceLinkListProvider sets invoiceLoaderProvider.
   */
  public static void injectInvoiceListProvider(InvoiceDetailPresenterImpl2 instance,
      Provider<AsyncService> invoiceListProvider) {
    instance.invoiceListServiceProvider = invoiceListProvider;
  }

  public static void injectProviderListProvider(InvoiceDetailPresenterImpl2 instance,
      Provider<FullInvoiceLoader> providerListProvider) {
    instance.fullInvoiceLoaderProvider = providerListProvider;
  }

  public static void injectInvoiceLinkListProvider(InvoiceDetailPresenterImpl2 instance,
      Provider<InvoiceLoader> invoiceLinkListProvider) {
    instance.invoiceLoaderProvider = invoiceLinkListProvider;
  }

  /**
   * Fills billerListFetcherProvider, which fetchData uses for the biller request.
   */
  public static void injectInvoiceProviderListProvider(InvoiceDetailPresenterImpl2 instance,
      Provider<InvoiceBillerListFetcher> invoiceProviderListProvider) {
    instance.billerListFetcherProvider = invoiceProviderListProvider;
  }

  /**
   * injectSettingsProvider fills invoicePurchaserProvider.
   */
  public static void injectSettingsProvider(InvoiceDetailPresenterImpl2 instance,
      Provider<InvoicePurchaser> settingsProvider) {
    instance.invoicePurchaserProvider = settingsProvider;
  }
}
