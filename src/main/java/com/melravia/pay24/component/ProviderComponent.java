/*
 * Declares the getters of a wider component that BaseApplication builds from the AppComponent
 * through AppComponent2 and keeps as its sub component. It repeats most AppComponent getters, some
 * under other names with the same return types, and adds PIN, purchase, invoice, item and
 * repository objects plus two inject methods. It leaves out the IO and network executors, the
 * history repository and the top-up and invoice client getters that AppComponent has. Several
 * types are exposed through two getters, a plain one and an Alt or secondary one, so two bindings
 * of one type can be requested separately.
 */
package com.melravia.pay24.component;

import android.content.Context;

import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.common.executor.Scheduler;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.news.NewsPublisher;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.purchase.HistoryLookup;
import com.melravia.purchase.PaymentLookup;
import com.melravia.purchase.PinSaver;
import com.melravia.purchase.PurchaseListLookup;
import com.melravia.purchase.PurchaseLookup;
import com.melravia.purchase.ReceiptLoader;
import com.melravia.purchase.ReceiptProcessor;
import com.melravia.purchase.SubscriptionLookup;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceAccountDeleter;
import com.melravia.b.f.async.InvoiceAccountLinker;
import com.melravia.b.f.async.InvoiceBillerFetcher;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.b.f.async.InvoiceLookup;
import com.melravia.b.f.async.InvoiceLookupService;
import com.melravia.b.f.async.InvoicePaymentService;
import com.melravia.b.f.async.InvoicePurchaser;
import com.melravia.b.f.async.PurchaseCallback;
import com.melravia.items.AccountRecorder;
import com.melravia.items.CardBalanceLoader;
import com.melravia.items.DetailLoader;
import com.melravia.items.FetchContract;
import com.melravia.items.HistoryLoader;
import com.melravia.items.PaymentView;
import com.melravia.items.PaymentCompleter;
import com.melravia.items.Presenter;
import com.melravia.items.PurchaseLoader;
import com.melravia.items.PurchaseStarter;
import com.melravia.items.TopupAccountLoader;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.service.PaymentSession;
import com.melravia.common.repository.CurrentRepository;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.PageStore;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.common.repository.RecordStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.common.repository.StringRepository;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.validation.CardValidator;
import com.melravia.validation.NicknameValidator;
import com.melravia.validation.PasswordValidator;
import com.melravia.validation.RequestValidator;
import com.melravia.validity.ValidityCalculator;
import com.melravia.pay24.camera.CameraChecker;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.PurchaseHistoryProvider;
import com.lanberel.pay24.TrackingApplication;
import com.lanberel.pay24.data.model.AppPreferences;

public interface ProviderComponent {

    InvoicePurchaser getInvoicePurchaser();

    PinSaver getBillingModel();

    PinCreationService getPinCreationService();

    /**
     * Two presenter-view getters with distinct types; the PinVerifier below belongs to the same
     * pin package.
     */
    PinPresenterView2 getPinPresenterView2();

    /**
     * This PinVerifier is the b.f.pin type, not the lock-package PinVerifier that
     * DaggerAppComponent's injector fills.
     */
    PinVerifier getPinVerifier();

    PinPresenterView getPinPresenterView();

    EnabledUpdater getEnabledUpdater();

    InvoicePaymentService getInvoicePaymentService();

    PaymentCompleter getPaymentCompleter();

    FetchContract getFetchContract();

    CardBalanceLoader getCardBalanceLoader();

    /**
     * Both presenter getters return Presenter, so they differ only in which binding the
     * implementation supplies.
     */
    Presenter getPresenter();

    Presenter getSecondaryPresenter();

    PurchaseStarter getPurchaseStarter();

    ReceiptLoader getReceiptLoader();

    AccountRecorder getAccountRecorder();

    PurchaseLoader getPurchaseLoader();

    /**
     * Returns PreferenceStore, which AppComponent exposes as getUserSession.
     */
    PreferenceStore getPreferenceStore();

    TypeCatalog getTypeCatalog();

    EntryStore getEntryStore();

    RecordStore getRecordStore();

    ItemStore getItemStore();

    PageStore getPageStore();

    KeyedRepository getKeyedRepository();

    CurrentRepository getCurrentRepository();

    DateRangeRepository getDateRangeRepository();

    /**
     * Takes the object to fill and returns it, in the same shape as AppComponent.injectMainScreen.
     */
    PurchaseHistoryProvider injectPurchaseHistory(PurchaseHistoryProvider activity);

    TrackingApplication injectApplication(TrackingApplication application);

    GroupedRepository getGroupedRepository();

    StringRepository getStringRepository();

    SettingsRepository getSettingsRepository();

    /**
     * From here through getMainScreenComponent the getters match AppComponent ones in return type,
     * though a few names differ.
     */
    Context getAppContext();

    Context getBaseContext();

    AppPreferences getUserModel();

    de.greenrobot.event.EventBus getTracker();

    Scheduler getMainThreadExecutor();

    /**
     * Returns LockManager, the type AppComponent returns from getRequestFactory.
     */
    LockManager getConfigService();

    NewsPublisher getSchedulerProvider();

    PinManager getSettings();

    PinChecker getPreferences();

    TextCodec getStorage();

    TextCodec getLocalStorage();

    Payload getDatabaseHelper();

    com.nostra13.universalimageloader.core.ImageLoader getImageLoader();

    CameraChecker getAnalytics();

    PaymentSession getPaymentClient();

    RequestValidator getCallbackHandler();

    CardValidator getConfigProvider();

    /**
     * Same type as AppComponent.getErrorHandler; the validity getter below matches
     * AppComponent.getUrlBuilder.
     */
    PasswordValidator getPasswordValidator();

    NicknameValidator getNotifications();

    ValidityCalculator getValidityCalculator();

    ProviderFormatter getMainScreenComponent();

    /**
     * Plain and Alt getters of one type, as with the full invoice loader, async service, purchase
     * lookup and biller list pairs below.
     */
    InvoiceLoader getInvoiceLoader();

    InvoiceLoader getInvoiceLoaderAlt();

    InvoiceLookup getInvoiceLookup();

    FullInvoiceLoader getFullInvoiceLoader();

    FullInvoiceLoader getFullInvoiceLoaderAlt();

    InvoiceBillerFetcher getBillerFetcher();

    AsyncService getAsyncService();

    AsyncService getAsyncServiceAlt();

    PurchaseCallback getPurchaseCallback();

    InvoiceLookupService getInvoiceLookupService();

    PaymentView getItemsContract();

    DetailLoader getDetailLoader();

    HistoryLoader getHistoryLoader();

    TopupAccountLoader getTopupAccountLoader();

    InvoiceAccountLinker getInvoiceAccountLinker();

    InvoiceBillerListFetcher getPrimaryHandler();

    InvoiceBillerListFetcher getSecondaryHandler();

    ReceiptProcessor getReceiptProcessor();

    InvoiceAccountDeleter getInvoiceAccountDeleter();

    PurchaseLookup getPurchaseLookup();

    PurchaseLookup getPurchaseLookupAlt();

    PaymentLookup getPaymentLookup();

    SubscriptionLookup getSubscriptionLookup();

    PurchaseListLookup getPurchaseListLookup();

    HistoryLookup getHistoryLookup();

}
