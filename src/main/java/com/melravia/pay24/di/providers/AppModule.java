/*
 * Builds the app-wide objects: executors, preference and secret stores, lock and PIN components,
 * text codecs, a camera checker, a themed context and the image loader. It keeps only the
 * application context of the Context it is created with. Several methods hand out objects from
 * getInstance() calls. provideSessionManager and provideImageLoader also configure the object they
 * get before returning it.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;

import com.melravia.app.client.transport.TrustStoreConfig;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.dao.PrefsSecretStore;
import com.melravia.dao.SettingsDbHelper;
import com.melravia.common.executor.DualThreadExecutor;
import com.melravia.common.executor.ElasticExecutor;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.SingleThreadExecutor;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.lock.DefaultLockManager;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.lock.PinVerifier;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.pay24.R;
import com.melravia.pay24.data.DeviceKeyProtectedCryptographer;
import com.melravia.pay24.data.KeyStoreManager;
import com.melravia.pay24.data.PinProtectedCryptographer;
import com.melravia.pay24.data.SecureRandomSource;
import com.melravia.pay24.camera.CameraChecker;
import com.melravia.pay24.camera.PackageCameraChecker;
import com.melravia.pay24.injection.MainThreadExecutor;
import com.melravia.pay24.network.SslImageDownloader;
import com.melravia.pay24.ui.provider.DefaultProviderFormatter;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.util2.Injections;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.DeviceIdProvider;
import com.lanberel.pay24.data.model.AppPreferences;
import dagger.MembersInjector;

import java.security.SecureRandom;

public class AppModule {

    /**
     * Joda's standardMinutes(5) is 5 × 60 × 1000 = 300000 ms, used as the lock manager's idle
     * timeout.
     */
    private static final long DEFAULT_TIMEOUT = org.joda.time.Duration.standardMinutes(5L).getMillis();

    private Context appContext;

    public AppModule(Context context) {
        // Holding the application context rather than the given one keeps the module from
        // retaining an Activity or Service.
        this.appContext = context.getApplicationContext();
    }

    public AppPreferences provideUserModel(MembersInjector<AppPreferences> membersInjector) {
        AppPreferences instance = new AppPreferences(appContext);
        return Injections.injectMembers(membersInjector, instance);
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * These executor methods return whatever each executor class's getInstance() hands out, rather
     * than building new executors.
     */
    public TaskExecutor provideElasticExecutor() {
        return ElasticExecutor.getInstance();
    }

    public TaskExecutor provideDualThreadExecutor() {
        return DualThreadExecutor.getInstance();
    }

    public TaskExecutor provideSingleThreadExecutor() {
        return SingleThreadExecutor.getInstance();
    }

    public Scheduler provideErrorHandler() {
        return MainThreadExecutor.getInstance();
    }

    public String getDeviceId(Context appContext) {
        return DeviceIdProvider.getDeviceId(appContext);
    }

    /**
     * Reads versionName from the PackageManager entry for this app; if the package cannot be
     * found, "0" is returned instead of propagating NameNotFoundException.
     */
    public String getVersionName(Context appContext) {
        try {
            PackageManager manager = appContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(appContext.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * A new ContextThemeWrapper on each call, so views inflated through it use AppTheme rather
     * than the bare application context's theme.
     */
    public Context provideThemedContext() {
        return new ContextThemeWrapper(appContext, R.style.AppTheme);
    }

    /**
     * The codec and preferences are set on every call; if getInstance returns a shared object, the
     * latest call's arguments replace the earlier ones on it.
     */
    public PinManager provideSessionManager(Context context, TextCodec instance, AppPreferences preferences) {
        final PinManager manager = PinManager.getInstance(context);
        manager.setCryptographer(instance);
        manager.setSession(preferences);
        return manager;
    }

    public CameraChecker provideStorage(Context context) {
        return new PackageCameraChecker(context);
    }

    /**
     * Each call makes a fresh DefaultLockManager with the five-minute idle timeout, so lock state
     * is not shared between holders.
     */
    public LockManager provideTimeoutConfig() {
        final DefaultLockManager manager = new DefaultLockManager();
        manager.setIdleTimeout(DEFAULT_TIMEOUT);
        return manager;
    }

    public PinChecker provideTaskQueue(MembersInjector<PinVerifier> membersInjector) {
        PinVerifier instance = new PinVerifier();
        return Injections.injectMembers(membersInjector, instance);
    }

    /**
     * The client token that the registration stored in the settings row. The database is closed
     * even when reading the record throws; an exception from close is swallowed so it cannot hide
     * the read result or its exception.
     */
    public String provideStoredValue(Context context, MembersInjector<SettingsDbHelper> membersInjector) {
        // Builds a SettingsDbHelper just for this read and injects its members before querying.
        SettingsDbHelper database = Injections.injectMembers(membersInjector, new SettingsDbHelper(context));
        try {
            return database.findCurrent().getLabel();
        } finally {
            try {
                database.close();
            } catch (Exception e) {
                // a failure while closing is ignored
            }
        }
    }

    /**
     * Decodes the hexadecimal key resource with Guava's base16, which takes upper-case digits in
     * pairs, so four characters give two bytes; an odd length or any other character throws
     * IllegalArgumentException.
     */
    public byte[] provideClientKeyBytes(Context context) {
        String clientKey = appContext.getString(R.string.ws_client_key);
        return com.google.common.io.BaseEncoding.base16().decode(clientKey);
    }

    /**
     * A new PinProtectedCryptographer per call, with no key set here.
     */
    public TextCodec providePinCryptographer() {
        return new PinProtectedCryptographer();
    }

    /**
     * Builds a DeviceKeyProtectedCryptographer and sets its key from one of two sources before
     * returning it.
     */
    public TextCodec provideDeviceCryptographer(Context context) {
        final DeviceKeyProtectedCryptographer storage = new DeviceKeyProtectedCryptographer(context);
        final KeyStoreManager manager = new KeyStoreManager(context);
        // the stored key is preferred; without one the device-specific key is used
        if (manager.isKeyStoreUsed()) {
            storage.setKey(manager.getData());
        } else {
            storage.setKey(DeviceIdProvider.getDeviceKeyBytes(context));
        }
        return storage;
    }

    /**
     * The KeyStoreManager is handed out as a Payload; a new one is built per call.
     */
    public Payload provideSecureStorage(Context context) {
        return new KeyStoreManager(context);
    }


    /**
     * Configures the library's shared ImageLoader so downloads go through SslImageDownloader with
     * the given trust store config, and images are cached in memory and on disk by default.
     */
    public com.nostra13.universalimageloader.core.ImageLoader provideImageLoader(Context context, TrustStoreConfig info) {
        final com.nostra13.universalimageloader.core.ImageLoader instance = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        final com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                .imageDownloader(new SslImageDownloader(context, info))
                .defaultDisplayImageOptions(new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build())
                .build();

        // The loader must be initialised before it serves requests, which is why init runs before
        // the instance is returned.
        instance.init(config);
        return instance;
    }

    public PreferenceStore provideApiClient(Context context) {
        final PrefsSecretStore store = new PrefsSecretStore(context);
        // the key generator draws its random source on first use
        store.random = new javax.inject.Provider<SecureRandom>() {
            @Override
            public SecureRandom get() {
                return SecureRandomSource.getSecureRandom();
            }
        };
        return store;
    }

    public ProviderFormatter provideViewModel(MembersInjector<DefaultProviderFormatter> membersInjector) {
        DefaultProviderFormatter instance = new DefaultProviderFormatter();
        return Injections.injectMembers(membersInjector, instance);
    }

}
