/*
 * Builds each service the dependency graph needs: every provide method creates a fresh concrete
 * object with new, passes it with the matching MembersInjector to Injections.injectMembers, and
 * returns that call's result typed as the interface callers depend on. The Provide...Factory
 * classes call these methods from get, fetching the injector from a Provider each time and
 * rejecting a null result, and neither side caches an instance. The module holds no fields, so its
 * methods share no state and may be called in any order. Several interfaces, such as Presenter,
 * AsyncService and PurchaseLookup, come from more than one method, so a factory picks the
 * implementation by which method it calls.
 */
package com.melravia.di;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.lock.PinChecker;
import com.melravia.purchase.EnabledUpdateTask;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.purchase.HistoryFetcher;
import com.melravia.purchase.HistoryLookup;
import com.melravia.purchase.PaymentFetcher;
import com.melravia.purchase.PaymentLookup;
import com.melravia.purchase.PinSaveTask;
import com.melravia.purchase.PinSaver;
import com.melravia.purchase.PurchaseFetcher;
import com.melravia.purchase.PurchaseListFetcher;
import com.melravia.purchase.PurchaseListLookup;
import com.melravia.purchase.PurchaseLookup;
import com.melravia.purchase.ReceiptLoadTask;
import com.melravia.purchase.ReceiptLoader;
import com.melravia.purchase.ReceiptProcessTask;
import com.melravia.purchase.ReceiptProcessor;
import com.melravia.purchase.StatementTask;
import com.melravia.purchase.SubscriptionFetcher;
import com.melravia.purchase.SubscriptionLookup;
import com.melravia.b.f.async.AccountFetcher;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceAccountDeleter;
import com.melravia.b.f.async.InvoiceAccountDeleterImpl;
import com.melravia.b.f.async.InvoiceAccountLinker;
import com.melravia.b.f.async.InvoiceAccountLinkerImpl;
import com.melravia.b.f.async.InvoiceAccountLister;
import com.melravia.b.f.async.InvoiceAccountLoader;
import com.melravia.b.f.async.InvoiceBillerFetcher;
import com.melravia.b.f.async.InvoiceBillerFetcherImpl;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceBillerListFetcherImpl;
import com.melravia.b.f.async.InvoiceBillerListRemoteImpl;
import com.melravia.b.f.async.InvoiceDetailLoader;
import com.melravia.b.f.async.InvoiceFetchSaver;
import com.melravia.b.f.async.InvoiceFullLoader;
import com.melravia.b.f.async.InvoiceListLoader;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.b.f.async.InvoiceLookup;
import com.melravia.b.f.async.InvoiceLookupService;
import com.melravia.b.f.async.InvoicePaymentService;
import com.melravia.b.f.async.InvoicePurchase;
import com.melravia.b.f.async.InvoicePurchaseService;
import com.melravia.b.f.async.InvoicePurchaser;
import com.melravia.b.f.async.InvoiceSyncLoader;
import com.melravia.b.f.async.PurchaseCallback;
import com.melravia.b.f.async.PurchaseCancel;
import com.melravia.items.AccountRecordTask;
import com.melravia.items.AccountRecorder;
import com.melravia.items.CardBalanceLoader;
import com.melravia.items.CardBalanceLoaderImpl;
import com.melravia.items.DetailLoader;
import com.melravia.items.DetailLoaderTask;
import com.melravia.items.FetchContract;
import com.melravia.items.FetchPresenter;
import com.melravia.items.HistoryLoader;
import com.melravia.items.HistoryLoaderTask;
import com.melravia.items.PaymentView;
import com.melravia.items.ItemsFetchTask;
import com.melravia.items.ItemsPresenter;
import com.melravia.items.MoneyFetchTask;
import com.melravia.items.PaymentCompleter;
import com.melravia.items.PaymentCompleterTask;
import com.melravia.items.Presenter;
import com.melravia.items.PurchaseLoadTask;
import com.melravia.items.PurchaseLoader;
import com.melravia.items.PurchaseRecorder;
import com.melravia.items.PurchaseStarter;
import com.melravia.items.TopupAccountLoader;
import com.melravia.items.TopupAccountLoaderTask;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterFingerprint;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.b.f.pin.PinVerifierImpl;
import com.melravia.b.f.pin.RandomPinCreator;
import com.melravia.util2.Injections;
import dagger.MembersInjector;

/**
 * Various service providers for dependency injection
 */
public class ServiceProvidersModule {

    /**
     * Called by ProvidePurchaseCancelFactory with the injector it fetched; exposes the new
     * PurchaseCancel only through the PurchaseCallback interface.
     */
    public PurchaseCallback providePurchaseCancel(final MembersInjector<PurchaseCancel> injector) {
        return Injections.injectMembers(injector, new PurchaseCancel());
    }

    /**
     * Called by ProvideInvoiceAccountLinkerImplFactory; the caller sees only InvoiceAccountLinker,
     * so the concrete InvoiceAccountLinkerImpl can change without touching callers.
     */
    public InvoiceAccountLinker provideInvoiceAccountLinkerImpl(final MembersInjector<InvoiceAccountLinkerImpl> injector) {
        return Injections.injectMembers(injector, new InvoiceAccountLinkerImpl());
    }

    /**
     * Called by ProvideReceiptProcessTaskFactory; a ReceiptProcessTask is built with its
     * no-argument constructor and returned as a ReceiptProcessor.
     */
    public ReceiptProcessor provideReceiptProcessTask(final MembersInjector<ReceiptProcessTask> injector) {
        return Injections.injectMembers(injector, new ReceiptProcessTask());
    }

    /**
     * Returns an InvoiceDetailLoader as an InvoiceLookupService; the object exists before
     * injectMembers runs, since new is evaluated as its argument.
     */
    public InvoiceLookupService provideInvoiceDetailLoader(final MembersInjector<InvoiceDetailLoader> injector) {
        return Injections.injectMembers(injector, new InvoiceDetailLoader());
    }

    /**
     * Shares the Presenter return type with provideMoneyFetchTask; this one builds an
     * ItemsFetchTask.
     */
    public Presenter provideItemsFetchTask(final MembersInjector<ItemsFetchTask> injector) {
        return Injections.injectMembers(injector, new ItemsFetchTask());
    }

    /**
     * Same Presenter type as provideItemsFetchTask but backed by a MoneyFetchTask, so a caller
     * gets one or the other only by choosing the method.
     */
    public Presenter provideMoneyFetchTask(final MembersInjector<MoneyFetchTask> injector) {
        return Injections.injectMembers(injector, new MoneyFetchTask());
    }

    /**
     * Called by ProvidePurchaseRecorderFactory; the PurchaseRecorder is returned as a
     * PurchaseStarter.
     */
    public PurchaseStarter providePurchaseRecorder(final MembersInjector<PurchaseRecorder> injector) {
        return Injections.injectMembers(injector, new PurchaseRecorder());
    }

    /**
     * Called by ProvideInvoiceAccountDeleterImplFactory; hides InvoiceAccountDeleterImpl behind
     * InvoiceAccountDeleter.
     */
    public InvoiceAccountDeleter provideInvoiceAccountDeleterImpl(final MembersInjector<InvoiceAccountDeleterImpl> injector) {
        return Injections.injectMembers(injector, new InvoiceAccountDeleterImpl());
    }

    /**
     * Called by ProvideInvoiceFetchSaverFactory; one of two methods here returning AsyncService,
     * this one backed by InvoiceFetchSaver.
     */
    public AsyncService provideInvoiceFetchSaver(final MembersInjector<InvoiceFetchSaver> injector) {
        return Injections.injectMembers(injector, new InvoiceFetchSaver());
    }

    /**
     * The other AsyncService source, used by ProvideAccountFetcherFactory and backed by
     * AccountFetcher; the two are told apart only by method.
     */
    public AsyncService provideAccountFetcher(final MembersInjector<AccountFetcher> injector) {
        return Injections.injectMembers(injector, new AccountFetcher());
    }

    /**
     * Builds an InvoicePurchase and returns it as an InvoicePaymentService.
     */
    public InvoicePaymentService provideInvoicePurchase(final MembersInjector<InvoicePurchase> injector) {
        return Injections.injectMembers(injector, new InvoicePurchase());
    }

    /**
     * Used by ProvideInvoiceFullLoaderFactory; returns an InvoiceFullLoader as a
     * FullInvoiceLoader.
     */
    public FullInvoiceLoader provideInvoiceFullLoader(final MembersInjector<InvoiceFullLoader> injector) {
        return Injections.injectMembers(injector, new InvoiceFullLoader());
    }

    /**
     * Also returns FullInvoiceLoader, but backed by InvoiceListLoader;
     * ProvideInvoiceListLoaderFactory calls this one.
     */
    public FullInvoiceLoader provideInvoiceListLoader(final MembersInjector<InvoiceListLoader> injector) {
        return Injections.injectMembers(injector, new InvoiceListLoader());
    }

    /**
     * Used by ProvideInvoiceSyncLoaderFactory; an InvoiceSyncLoader returned as an InvoiceLoader.
     */
    public InvoiceLoader provideInvoiceSyncLoader(final MembersInjector<InvoiceSyncLoader> injector) {
        return Injections.injectMembers(injector, new InvoiceSyncLoader());
    }

    /**
     * Second InvoiceLoader source, backed by InvoiceAccountLoader and called by
     * ProvideInvoiceAccountLoaderFactory.
     */
    public InvoiceLoader provideInvoiceAccountLoader(final MembersInjector<InvoiceAccountLoader> injector) {
        return Injections.injectMembers(injector, new InvoiceAccountLoader());
    }

    /**
     * Used by ProvideInvoiceAccountListerFactory; an InvoiceAccountLister returned as an
     * InvoiceLookup.
     */
    public InvoiceLookup provideInvoiceAccountLister(final MembersInjector<InvoiceAccountLister> injector) {
        return Injections.injectMembers(injector, new InvoiceAccountLister());
    }

    /**
     * Used by ProvideInvoiceBillerFetcherImplFactory; InvoiceBillerFetcherImpl behind
     * InvoiceBillerFetcher.
     */
    public InvoiceBillerFetcher provideInvoiceBillerFetcherImpl(final MembersInjector<InvoiceBillerFetcherImpl> injector) {
        return Injections.injectMembers(injector, new InvoiceBillerFetcherImpl());
    }

    /**
     * One of two InvoiceBillerListFetcher sources; this one builds InvoiceBillerListRemoteImpl,
     * whereas ProvideInvoiceBillerListFetcherImplFactory calls the method below.
     */
    public InvoiceBillerListFetcher provideInvoiceBillerListRemoteImpl(final MembersInjector<InvoiceBillerListRemoteImpl> injector) {
        return Injections.injectMembers(injector, new InvoiceBillerListRemoteImpl());
    }

    /**
     * Builds InvoiceBillerListFetcherImpl for the same interface as the method above.
     */
    public InvoiceBillerListFetcher provideInvoiceBillerListFetcherImpl(final MembersInjector<InvoiceBillerListFetcherImpl> injector) {
        return Injections.injectMembers(injector, new InvoiceBillerListFetcherImpl());
    }

    /**
     * A PurchaseListFetcher returned as a PurchaseListLookup.
     */
    public PurchaseListLookup providePurchaseListFetcher(final MembersInjector<PurchaseListFetcher> injector) {
        return Injections.injectMembers(injector, new PurchaseListFetcher());
    }

    /**
     * A HistoryFetcher returned as a HistoryLookup.
     */
    public HistoryLookup provideHistoryFetcher(final MembersInjector<HistoryFetcher> injector) {
        return Injections.injectMembers(injector, new HistoryFetcher());
    }

    /**
     * A PaymentFetcher returned as a PaymentLookup.
     */
    public PaymentLookup providePaymentFetcher(final MembersInjector<PaymentFetcher> injector) {
        return Injections.injectMembers(injector, new PaymentFetcher());
    }

    /**
     * A SubscriptionFetcher returned as a SubscriptionLookup.
     */
    public SubscriptionLookup provideSubscriptionFetcher(final MembersInjector<SubscriptionFetcher> injector) {
        return Injections.injectMembers(injector, new SubscriptionFetcher());
    }

    /**
     * A FetchPresenter returned as a FetchContract.
     */
    public FetchContract provideFetchPresenter(final MembersInjector<FetchPresenter> injector) {
        return Injections.injectMembers(injector, new FetchPresenter());
    }

    /**
     * A TopupAccountLoaderTask returned as a TopupAccountLoader.
     */
    public TopupAccountLoader provideTopupAccountLoaderTask(final MembersInjector<TopupAccountLoaderTask> injector) {
        return Injections.injectMembers(injector, new TopupAccountLoaderTask());
    }

    /**
     * A HistoryLoaderTask returned as a HistoryLoader; distinct from provideHistoryFetcher, which
     * yields a HistoryLookup.
     */
    public HistoryLoader provideHistoryLoaderTask(final MembersInjector<HistoryLoaderTask> injector) {
        return Injections.injectMembers(injector, new HistoryLoaderTask());
    }

    /**
     * An AccountRecordTask returned as an AccountRecorder.
     */
    public AccountRecorder provideAccountRecordTask(final MembersInjector<AccountRecordTask> injector) {
        return Injections.injectMembers(injector, new AccountRecordTask());
    }

    /**
     * An InvoicePurchaseService returned as an InvoicePurchaser; provideInvoicePurchase above
     * yields a different interface, InvoicePaymentService.
     */
    public InvoicePurchaser provideInvoicePurchaseService(final MembersInjector<InvoicePurchaseService> injector) {
        return Injections.injectMembers(injector, new InvoicePurchaseService());
    }

    /**
     * A PurchaseLoadTask returned as a PurchaseLoader.
     */
    public PurchaseLoader providePurchaseLoadTask(final MembersInjector<PurchaseLoadTask> injector) {
        return Injections.injectMembers(injector, new PurchaseLoadTask());
    }

    /**
     * Unlike the no-argument providers, PinVerifierImpl takes executor, scheduler and checker
     * through its constructor, so the graph must supply those three, and the object is fully
     * constructed before the injector is applied.
     */
    public PinVerifier providePinVerifierImpl(TaskExecutor executor, Scheduler scheduler,
                                              PinChecker checker, final MembersInjector<PinVerifierImpl> injector) {
        return Injections.injectMembers(injector, new PinVerifierImpl(executor, scheduler, checker));
    }

    /**
     * Called by ProvidePinPresenterFingerprintFactory with the executor and scheduler it resolved;
     * both go to the PinPresenterFingerprint constructor and the result is returned as a
     * PinPresenterView.
     */
    public PinPresenterView providePinPresenterFingerprint(TaskExecutor executor, Scheduler scheduler,
                                                           final MembersInjector<PinPresenterFingerprint> injector) {
        return Injections.injectMembers(injector, new PinPresenterFingerprint(executor, scheduler));
    }

    /**
     * A DetailLoaderTask returned as a DetailLoader.
     */
    public DetailLoader provideDetailLoaderTask(final MembersInjector<DetailLoaderTask> injector) {
        return Injections.injectMembers(injector, new DetailLoaderTask());
    }

    /**
     * Builds the purchase package's PinSaveTask, the one imported by simple name, and returns it
     * as a PinSaver.
     */
    public PinSaver providePinSaveTask(final MembersInjector<PinSaveTask> injector) {
        return Injections.injectMembers(injector, new PinSaveTask());
    }

    /**
     * A ReceiptLoadTask returned as a ReceiptLoader; separate from provideReceiptProcessTask,
     * which yields a ReceiptProcessor.
     */
    public ReceiptLoader provideReceiptLoadTask(final MembersInjector<ReceiptLoadTask> injector) {
        return Injections.injectMembers(injector, new ReceiptLoadTask());
    }

    /**
     * CardBalanceLoaderImpl behind CardBalanceLoader.
     */
    public CardBalanceLoader provideCardBalanceLoaderImpl(final MembersInjector<CardBalanceLoaderImpl> injector) {
        return Injections.injectMembers(injector, new CardBalanceLoaderImpl());
    }

    /**
     * An ItemsPresenter returned as a PaymentView.
     */
    public PaymentView provideItemsPresenter(final MembersInjector<ItemsPresenter> injector) {
        return Injections.injectMembers(injector, new ItemsPresenter());
    }

    /**
     * An EnabledUpdateTask returned as an EnabledUpdater.
     */
    public EnabledUpdater provideEnabledUpdateTask(final MembersInjector<EnabledUpdateTask> injector) {
        return Injections.injectMembers(injector, new EnabledUpdateTask());
    }

    /**
     * Used by ProvideRandomPinCreatorFactory; a RandomPinCreator returned as a PinPresenterView2.
     */
    public PinPresenterView2 provideRandomPinCreator(final MembersInjector<RandomPinCreator> injector) {
        return Injections.injectMembers(injector, new RandomPinCreator());
    }

    /**
     * Names com.melravia.b.f.pin.PinSaveTask in full because the simple name PinSaveTask already
     * refers to the imported purchase class; this pin-package task is returned as a
     * PinCreationService.
     */
    public PinCreationService providePinCreationTask(final MembersInjector<com.melravia.b.f.pin.PinSaveTask> injector) {
        return Injections.injectMembers(injector, new com.melravia.b.f.pin.PinSaveTask());
    }

    /**
     * Used by ProvidePaymentCompleterTaskFactory; a PaymentCompleterTask returned as a
     * PaymentCompleter.
     */
    public PaymentCompleter providePaymentCompleterTask(final MembersInjector<PaymentCompleterTask> injector) {
        return Injections.injectMembers(injector, new PaymentCompleterTask());
    }

    /**
     * One of two PurchaseLookup sources, backed by PurchaseFetcher.
     */
    public PurchaseLookup providePurchaseFetcher(final MembersInjector<PurchaseFetcher> injector) {
        return Injections.injectMembers(injector, new PurchaseFetcher());
    }

    /**
     * The other PurchaseLookup source, backed by StatementTask; the method chosen decides which
     * one a caller gets.
     */
    public PurchaseLookup provideStatementTask(final MembersInjector<StatementTask> injector) {
        return Injections.injectMembers(injector, new StatementTask());
    }

}
