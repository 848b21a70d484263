/*
 * Fills a presenter implementation's dependency fields. The six loader providers are stored as
 * providers, so the presenter can ask for a new loader on each fetch. The event bus is resolved
 * once per injection and stored as an instance. create is the static entry that builds this
 * injector from the seven providers.
 */
package com.melravia.pay24.ui.invoice.list;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceLoader;

import javax.inject.Provider;

public final class InvoiceListPresenterImpl_Factory implements MembersInjector<InvoiceListPresenterImpl> {
  /**
   * Held for the injector's lifetime and handed to every presenter it fills, so all of them draw
   * loaders from the same providers.
   */
  private final Provider<FullInvoiceLoader> invoiceListProviderCache;

  private final Provider<FullInvoiceLoader> invoiceListProviderNetwork;

  private final Provider<InvoiceBillerListFetcher> providerNetworkSource;

  private final Provider<InvoiceBillerListFetcher> providerCacheSource;

  private final Provider<InvoiceLoader> linkNetworkSource;

  private final Provider<InvoiceLoader> linkCacheSource;

  private final Provider<EventBus> eventBus;

  /**
   * Three pairs share a type (the two invoice loaders, the two fetchers and the two link loaders),
   * so passing them in the wrong order still compiles but swaps which one the presenter uses for
   * cache and network.
   */
  public InvoiceListPresenterImpl_Factory (
    Provider<FullInvoiceLoader> invoiceListProviderCache,
    Provider<FullInvoiceLoader> invoiceListProviderNetwork,
    Provider<InvoiceBillerListFetcher> providerNetworkSource,
    Provider<InvoiceBillerListFetcher> providerCacheSource,
    Provider<InvoiceLoader> linkNetworkSource,
    Provider<InvoiceLoader> linkCacheSource,
    Provider<EventBus> eventBus
  ) {
    this.invoiceListProviderCache = invoiceListProviderCache;
    this.invoiceListProviderNetwork = invoiceListProviderNetwork;
    this.providerNetworkSource = providerNetworkSource;
    this.providerCacheSource = providerCacheSource;
    this.linkNetworkSource = linkNetworkSource;
    this.linkCacheSource = linkCacheSource;
    this.eventBus = eventBus;
  }

  @Override
  public void injectMembers(InvoiceListPresenterImpl instance) {
    // The providers themselves are assigned, not their values, so no loader is created until the
    // presenter actually fetches.
    setInvoiceListProviderCache(instance, invoiceListProviderCache);
    setInvoiceListProviderNetwork(instance, invoiceListProviderNetwork);
    setProviderNetworkSource(instance, providerNetworkSource);
    setProviderCacheSource(instance, providerCacheSource);
    setLinkNetworkSource(instance, linkNetworkSource);
    setLinkCacheSource(instance, linkCacheSource);
    // get is called once per injection, so the presenter keeps one bus and registers in start and
    // unregisters in stop on that same instance.
    setEventBus(instance, eventBus.get());
  }

  /**
   * Returns the injector as MembersInjector so callers depend only on that interface; it does
   * nothing beyond calling the constructor.
   */
  public static MembersInjector<InvoiceListPresenterImpl> create(Provider<FullInvoiceLoader> invoiceListProviderCache, Provider<FullInvoiceLoader> invoiceListProviderNetwork, Provider<InvoiceBillerListFetcher> providerNetworkSource, Provider<InvoiceBillerListFetcher> providerCacheSource, Provider<InvoiceLoader> linkNetworkSource, Provider<InvoiceLoader> linkCacheSource, Provider<EventBus> eventBus) {
    return new InvoiceListPresenterImpl_Factory(
      invoiceListProviderCache, 
      invoiceListProviderNetwork, 
      providerNetworkSource, 
      providerCacheSource, 
      linkNetworkSource, 
      linkCacheSource, 
      eventBus
    );
  }

  /**
   * These static setters let generated code write the presenter's package-private fields without
   * an injector; each is a plain assignment with no null check.
   */
  public static void setInvoiceListProviderCache(InvoiceListPresenterImpl instance, Provider<FullInvoiceLoader> invoiceListProviderCache) {
    instance.invoiceListProviderCache = invoiceListProviderCache;
  }

  public static void setInvoiceListProviderNetwork(InvoiceListPresenterImpl instance, Provider<FullInvoiceLoader> invoiceListProviderNetwork) {
    instance.invoiceListProviderNetwork = invoiceListProviderNetwork;
  }

  public static void setProviderNetworkSource(InvoiceListPresenterImpl instance, Provider<InvoiceBillerListFetcher> providerNetworkSource) {
    instance.providerNetworkSource = providerNetworkSource;
  }

  public static void setProviderCacheSource(InvoiceListPresenterImpl instance, Provider<InvoiceBillerListFetcher> providerCacheSource) {
    instance.providerCacheSource = providerCacheSource;
  }

  public static void setLinkNetworkSource(InvoiceListPresenterImpl instance, Provider<InvoiceLoader> linkNetworkSource) {
    instance.linkNetworkSource = linkNetworkSource;
  }

  public static void setLinkCacheSource(InvoiceListPresenterImpl instance, Provider<InvoiceLoader> linkCacheSource) {
    instance.linkCacheSource = linkCacheSource;
  }

  public static void setEventBus(InvoiceListPresenterImpl instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
