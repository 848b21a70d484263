/*
 * Builds the invoice list by joining three data sets: invoices, links matched to them by link name
 * and invoice memo, and providers matched to links by provider type and link source. start loads
 * all three from cache. Each success callback stores its data and calls publishResults, which
 * builds a list only once all three are present and, on its first complete build, starts the
 * network invoice load. A missing link or provider triggers one network fetch of that set, gated
 * by the two loading flags. Pending network requests drive the loading indicator; network failures
 * are shown as errors, while cache failures start network fetches.
 */
package com.melravia.pay24.ui.invoice.list;

import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.common.event.TransactionList;
import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import java.util.Collection;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceListPresenterImpl implements InvoiceListPresenter {
    /**
     * Set by attachView, which must run before start because start uses the view at once.
     */
    private InvoiceListView view;

    // Async actions
    Provider<FullInvoiceLoader> invoiceListProviderCache;
    /**
     * Each fetch calls get on one of these providers, so every request uses the loader the
     * provider returns at that moment.
     */
    Provider<FullInvoiceLoader> invoiceListProviderNetwork;

    Provider<InvoiceBillerListFetcher> providerNetworkSource;
    Provider<InvoiceBillerListFetcher> providerCacheSource;

    Provider<InvoiceLoader> linkNetworkSource;
    Provider<InvoiceLoader> linkCacheSource;

    EventBus eventBus;
    /**
     * Non-null while the matching request is pending; the callbacks set them back to null, and
     * only the three network fields decide the loading indicator.
     */
    private FullInvoiceLoader invoicesNetworkRequest;
    private FullInvoiceLoader invoicesCacheRequest;
    private InvoiceBillerListFetcher providersNetworkRequest;
    private InvoiceBillerListFetcher providersCacheRequest;
    private InvoiceLoader linksNetworkRequest;
    private InvoiceLoader linksCacheRequest;
    private Logger logger = LoggerFactory.getLogger(InvoiceListPresenterImpl.class);
    /**
     * Latest data from each source; each stays null until first loaded, and any null keeps
     * publishResults from building a list.
     */
    private Collection<PaymentDetails> invoiceSources;
    private Collection<RequestParams> linkSources;
    private Collection<OrderInfo> providerSources;
    private Collection<InvoiceItem> displayedInvoices;
    /**
     * Set by loadInvoices and never cleared here, so publishResults and the cached-invoice failure
     * path start the network invoice load at most once.
     */
    private boolean loadStarted;
    /**
     * Both start true so a missing match can start one network fetch. A network success sets its
     * flag false, blocking further fetches until start or loadInvoices sets it again; a network
     * failure leaves it true, so a later missing match retries.
     */
    private boolean providersLoading = true;
    private boolean linksLoading = true;

    @Override
    public void attachView(InvoiceListView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Register EventBus handlers
        eventBus.register(this);

        // Reset the views and show the loading state
        view.setAddButtonVisible(false);
        view.setEmptyViewVisible(false);
        view.setLoading(true);
        // Re-arming both flags lets missing links or providers trigger a network fetch again after
        // the screen restarts.
        linksLoading = true;
        providersLoading = true;

        fetchSources();
    }

    @Override
    public void stop() {
        // Pairs with the register call in start; without it the bus keeps delivering
        // TransactionList events to this presenter after the screen stops.
        eventBus.unregister(this);
    }

    @Override
    public void onInvoiceClicked(InvoiceItem invoice) {
        // Same as selecting
        onInvoiceSelected(invoice);
    }

    @Override
    public void onInvoiceSelected(InvoiceItem item) {
        // Only invoices with both a link and an invoice can be opened
        PaymentDetails invoice = item.getInvoice();
        RequestParams payment = item.getPayment();
        if (invoice == null || payment == null)
            return;

        // Only open the payment if a positive fee exists
        Money fee = invoice.getFee();
        // A zero fee also stops here; for example, an invoice with a matching link but a fee of
        // 0.00 is never opened for payment.
        if (fee == null || fee.isNegativeOrZero())
            return;

        view.openPayment(item);
    }

    @Override
    public void onInvoiceOpened(InvoiceItem invoice) {
        // Display the invoice
        view.openInvoice(invoice);
    }

    @Override
    public void onRefresh() {
        // Reloads from the cache only; once loadStarted is true, publishResults does not start the
        // network invoice load again.
        fetchSources();
    }

    @Override
    public void onRetry() {
        fetchSources();
    }

    @Override
    public void onResume() {
        fetchSources();
    }

    /**
     * EventBus calls this on the main thread for each posted TransactionList; the link set is
     * replaced whole, so links loaded earlier are dropped.
     */
    public void onEventMainThread(TransactionList transactionList) {
        linkSources = transactionList.getTransactions();

        publishResults();
    }

    /**
     * Fetch invoice, link and provider lists from cache.
     */
    private void fetchSources() {
        // A new loader is taken from each provider per call, and the three loads start without
        // waiting on each other; as they can finish in any order, publishResults waits for all
        // three.
        invoicesCacheRequest = invoiceListProviderNetwork.get();
        providersCacheRequest = providerCacheSource.get();
        linksCacheRequest = linkCacheSource.get();

        providersCacheRequest.fetchBillers(providersCacheCallback);
        linksCacheRequest.loadInvoices(linksCacheCallback);
        invoicesCacheRequest.loadInvoices(invoicesCacheCallback);
    }

    private void processInvoices(Collection<PaymentDetails> invoices) {
        // sortedCopy returns a new list and leaves the input collection unchanged, ordered by the
        // rule in the ordering field at the end of the class.
        invoiceSources = invoiceToAmountFunction.sortedCopy(invoices);

        publishResults();
    }

    private void updateLoadingState() {
        // Only network requests count, so a cache load still running does not keep the indicator
        // on. Example: if the network invoice load has finished but the network link load is
        // pending, loading stays true.
        boolean loading = invoicesNetworkRequest != null
                || providersNetworkRequest != null
                || linksNetworkRequest != null;

        view.setLoading(loading);
    }

    private void showError(PaymentException e) {
        view.showError(e);
    }

    /**
     * Build and publish the latest list state.
     */
    private void publishResults() {
        // Don't show any invoices unless all 3 sources are available
        if (invoiceSources == null || providerSources == null || linkSources == null)
            return;

        Collection<InvoiceItem> result = Lists.newArrayList();
        // Invoices are matched in sorted order, so the result keeps that order and leaves out any
        // invoice lacking a link or a provider.
        for (final PaymentDetails invoice : invoiceSources) {
            // Ignore invoices with no matching link
            Optional<RequestParams> linkOptional = Iterables.tryFind(linkSources, new Predicate<RequestParams>() {
                @Override
                public boolean apply(RequestParams input) {
                    // Objects.equal treats two nulls as equal, so an invoice with no memo matches
                    // the first link with no name.
                    return Objects.equal(input.getName(), invoice.getMemo());
                }
            });
            if (!linkOptional.isPresent()) {
                // Fetch the links from the network
                if (linksNetworkRequest == null && linksLoading) {
                    linksNetworkRequest = linkNetworkSource.get();
                    linksNetworkRequest.loadInvoices(linksNetworkCallback);
                }

                continue;
            }

            final RequestParams link = linkOptional.get();

            // Ignore invoices with no matching provider
            Optional<OrderInfo> orderOptional = Iterables.tryFind(providerSources, new Predicate<OrderInfo>() {
                @Override
                public boolean apply(OrderInfo input) {
                    // The first provider whose type equals the link's source is used; later
                    // providers with the same type are ignored.
                    return Objects.equal(input.getType(), link.getSource());
                }
            });
            if (!orderOptional.isPresent()) {
                // Fetch any missing providers
                if (providersNetworkRequest == null && providersLoading) {
                    providersNetworkRequest = providerNetworkSource.get();
                    providersNetworkRequest.fetchBillers(providersNetworkCallback);
                }

                continue;
            }

            OrderInfo order = orderOptional.get();

            // All the objects are present
            result.add(new InvoiceItem(invoice, order, link));
        }

        displayedInvoices = result;

        view.setAddButtonVisible(result.size() == 0);
        view.setEmptyViewVisible(result.size() > 0);
        view.showInvoices(result);

        // Start the network load once
        if (!loadStarted)
            loadInvoices();
    }

    // Loads the entire list of invoices from the network.
    @Override
    public void loadInvoices() {
        loadStarted = true;
        view.setLoading(true);
        linksLoading = true;
        providersLoading = true;

        invoicesNetworkRequest = invoiceListProviderCache.get();
        invoicesNetworkRequest.loadInvoices(invoicesNetworkCallback);
    }

    private final InvoiceBillerListFetcher.Callback providersNetworkCallback = new InvoiceBillerListFetcher.Callback() {
        @Override
        public void onSuccess(Collection<OrderInfo> result) {
            // The request field is cleared before updateLoadingState so that this finished load no
            // longer counts as loading.
            providersNetworkRequest = null;
            providersLoading = false;
            providerSources = result;
            updateLoadingState();
            publishResults();
        }

        @Override
        public void onError(PaymentException e) {
            logger.warn("Error getting invoice provider list from network: ", e);
            // providersLoading stays true and the earlier providerSources are kept, so the shown
            // list is unchanged and a later missing match may fetch again.
            providersNetworkRequest = null;
            updateLoadingState();
            showError(e);
        }
    };

    private final InvoiceBillerListFetcher.Callback providersCacheCallback = new InvoiceBillerListFetcher.Callback() {
        @Override
        public void onSuccess(Collection<OrderInfo> result) {
            providersCacheRequest = null;
            providerSources = result;
            updateLoadingState();
            publishResults();
        }

        @Override
        public void onError(PaymentException e) {
            logger.warn("Error getting invoice provider list: ", e);
            // Cache failures are logged and the network fetch is started here.
            providersCacheRequest = null;
            // Starts the network fetch here because, with providerSources still null,
            // publishResults returns early and would never reach its missing-provider check.
            if (providersNetworkRequest == null && providersLoading) {
                providersNetworkRequest = providerNetworkSource.get();
                providersNetworkRequest.fetchBillers(providersNetworkCallback);
            }
        }
    };

    private final InvoiceLoader.LoadCallback linksNetworkCallback = new InvoiceLoader.LoadCallback() {
        @Override
        public void onSuccess(Collection<RequestParams> result) {
            linksNetworkRequest = null;
            linksLoading = false;
            linkSources = result;
            updateLoadingState();
            publishResults();
        }

        @Override
        public void onFailure(PaymentException e) {
            logger.warn("Error getting invoice link list: ", e);
            linksNetworkRequest = null;
            updateLoadingState();
            showError(e);
        }
    };

    private final InvoiceLoader.LoadCallback linksCacheCallback = new InvoiceLoader.LoadCallback() {
        @Override
        public void onSuccess(Collection<RequestParams> result) {
            linksCacheRequest = null;
            linkSources = result;
            updateLoadingState();
            publishResults();
        }

        @Override
        public void onFailure(PaymentException e) {
            logger.warn("Error getting invoice link list: ", e);
            linksCacheRequest = null;
            // Same fallback as for providers: with linkSources null, publishResults returns early,
            // so the network link fetch has to start here.
            if (linksNetworkRequest == null && linksLoading) {
                linksNetworkRequest = linkNetworkSource.get();
                linksNetworkRequest.loadInvoices(linksNetworkCallback);
            }
        }
    };

    private final FullInvoiceLoader.LoadCallback invoicesNetworkCallback = new FullInvoiceLoader.LoadCallback() {
        @Override
        public void onSuccess(Collection<PaymentDetails> result) {
            try {
                invoicesNetworkRequest = null;
                processInvoices(result);
                updateLoadingState();
                publishResults();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(PaymentException e) {
            logger.warn("Error getting invoice list from network: ", e);
            invoicesNetworkRequest = null;
            updateLoadingState();
            showError(e);
        }
    };

    private final FullInvoiceLoader.LoadCallback invoicesCacheCallback = new FullInvoiceLoader.LoadCallback() {
        @Override
        public void onSuccess(Collection<PaymentDetails> result) {
            invoicesCacheRequest = null;
            processInvoices(result);
            updateLoadingState();
            publishResults();
        }

        @Override
        public void onFailure(PaymentException e) {
            logger.warn("Error getting invoice list from database: ", e);
            invoicesCacheRequest = null;
            // Without cached invoices publishResults never reaches its network-load step, so the
            // load starts here unless it has already run.
            if (!loadStarted)
                loadInvoices();
        }
    };

    /**
     * Orders by updatedAt ascending, putting first any invoice whose fee is missing or not
     * positive, or whose updatedAt is null; ties keep input order. Example: B updated later, A
     * with a zero fee and C updated earlier sort as A, C, B.
     */
    private Ordering<PaymentDetails> invoiceToAmountFunction = Ordering.natural()
            .nullsFirst()
            .<PaymentDetails>onResultOf(new Function<PaymentDetails, org.joda.time.DateTime>() {
                @Override
                public org.joda.time.DateTime apply(PaymentDetails input) {
                    Money fee = input.getFee();
                    if (fee == null) return null;
                    if (fee.isNegativeOrZero()) return null;

                    return input.getUpdatedAt();
                }
            });
}
