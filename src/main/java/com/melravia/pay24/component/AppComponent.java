/*
 * Declares what the application-wide dependency graph exposes: two contexts, stored preferences,
 * an event bus, executors, lock and PIN helpers, two text codecs, an image loader, validators and
 * service clients. DaggerAppComponent implements it. BaseApplication builds one and passes it to
 * AppComponent2 to build the ProviderComponent, so anything callers need from the sub component
 * must first be reachable here.
 */
package com.melravia.pay24.component;

import android.content.Context;

import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.news.NewsPublisher;
import com.melravia.service.AuditLog;
import com.melravia.service.PaymentSession;
import com.melravia.service.TopupNotifier;
import com.melravia.service.TopupService;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.validation.CardValidator;
import com.melravia.validation.NicknameValidator;
import com.melravia.validation.PasswordValidator;
import com.melravia.validation.RequestValidator;
import com.melravia.validity.ValidityCalculator;
import com.melravia.pay24.camera.CameraChecker;
import com.melravia.pay24.ui.pin.BaseActivity;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

public interface AppComponent {

    ProviderFormatter getMainScreenComponent();

    /**
     * Fills fields of an existing BaseActivity and returns that same object; in DaggerAppComponent
     * only the lock manager is set.
     */
    BaseActivity injectMainScreen(BaseActivity activity);

    Context getAppContext();

    Context getBaseContext();

    AppPreferences getUserModel();

    /**
     * Returns de.greenrobot.event.EventBus, backed by the cache-config provider.
     */
    de.greenrobot.event.EventBus getTracker();

    /**
     * The IO and network getters return the same type but come from separate module bindings, so
     * each hands out its own executor.
     */
    TaskExecutor getIoExecutor();

    TaskExecutor getNetworkExecutor();

    Scheduler getMainThreadExecutor();

    /**
     * Returns the LockManager that is also injected into BaseActivity.
     */
    LockManager getRequestFactory();

    NewsPublisher getSchedulerProvider();

    PinManager getSettings();

    PinChecker getPreferences();

    /**
     * The two TextCodec getters are backed by different bindings and are not interchangeable;
     * getLocalStorage is the one the preference injectors use.
     */
    TextCodec getStorage();

    TextCodec getLocalStorage();

    Payload getDatabaseHelper();

    com.nostra13.universalimageloader.core.ImageLoader getImageLoader();

    CameraChecker getAnalytics();

    RequestValidator getCallbackHandler();

    CardValidator getConfigProvider();

    PasswordValidator getErrorHandler();

    NicknameValidator getNotifications();

    ValidityCalculator getUrlBuilder();

    AuditLog getHistoryRepository();

    PaymentSession getPaymentClient();

    TopupNotifier getTopUpClient();

    TopupService getInvoiceClient();

    PreferenceStore getUserSession();

}
