/*
 * Fills the dependency fields of a PinPresenterImpl after it has been constructed. Thirteen
 * providers are captured at construction. injectMembers pulls from them and hands each result to a
 * static setter that assigns the matching package-private presenter field. Ten fields receive an
 * object obtained once, at injection time. Three receive the Provider itself, so the presenter
 * calls get() only when it actually wipes data, sends a reset email or needs the creation service.
 * The static setters can also be called on their own to assign a single field.
 */
package com.melravia.pay24.ui.pin;

import android.content.Context;

import com.melravia.codec.TextCodec;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.validation.PasswordValidator;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinEntryPresenter_MembersInjector implements MembersInjector<PinPresenterImpl> {
    /**
     * Each provider is stored unresolved, so every injectMembers call asks it again. Whether that
     * yields a fresh or a shared object depends on how the binding is scoped.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> pinRepositoryProvider;
    private final Provider<PinVerifier> pinVerifierProvider;
    private final Provider<PinPresenterView> fingerprintAuthProvider;
    private final Provider<EnabledUpdater> wipeDataProvider;
    private final Provider<PinPresenterView2> emailResetProvider;
    private final Provider<PinCreationService> lockProvider;
    private final Provider<PinChecker> lockoutStateProvider;
    private final Provider<LockManager> lockManagerProvider;
    private final Provider<PinManager> appDataProvider;
    private final Provider<SettingsRepository> userProfileProvider;
    private final Provider<PasswordValidator> pinValidatorProvider;
    private final Provider<TextCodec> keyStoreProvider;

    /**
     * Only stores the arguments; nothing is resolved until injectMembers runs. Every parameter
     * type is distinct, so passing arguments in the wrong order fails to compile instead of
     * crossing fields.
     */
    public PinEntryPresenter_MembersInjector(Provider<Context> contextProvider, Provider<AppPreferences> pinRepositoryProvider, Provider<PinVerifier> pinVerifierProvider, Provider<PinPresenterView> fingerprintAuthProvider, Provider<EnabledUpdater> wipeDataProvider, Provider<PinPresenterView2> emailResetProvider, Provider<PinCreationService> lockProvider, Provider<PinChecker> lockoutStateProvider, Provider<LockManager> lockManagerProvider, Provider<PinManager> appDataProvider, Provider<SettingsRepository> userProfileProvider, Provider<PasswordValidator> pinValidatorProvider, Provider<TextCodec> keyStoreProvider) {
        this.contextProvider = contextProvider;
        this.pinRepositoryProvider = pinRepositoryProvider;
        this.pinVerifierProvider = pinVerifierProvider;
        this.fingerprintAuthProvider = fingerprintAuthProvider;
        this.wipeDataProvider = wipeDataProvider;
        this.emailResetProvider = emailResetProvider;
        this.lockProvider = lockProvider;
        this.lockoutStateProvider = lockoutStateProvider;
        this.lockManagerProvider = lockManagerProvider;
        this.appDataProvider = appDataProvider;
        this.userProfileProvider = userProfileProvider;
        this.pinValidatorProvider = pinValidatorProvider;
        this.keyStoreProvider = keyStoreProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; it adds no logic of its
     * own.
     */
    public static MembersInjector<PinPresenterImpl> create(Provider<Context> contextProvider, Provider<AppPreferences> pinRepositoryProvider, Provider<PinVerifier> pinVerifierProvider, Provider<PinPresenterView> fingerprintAuthProvider, Provider<EnabledUpdater> wipeDataProvider, Provider<PinPresenterView2> emailResetProvider, Provider<PinCreationService> lockProvider, Provider<PinChecker> lockoutStateProvider, Provider<LockManager> lockManagerProvider, Provider<PinManager> appDataProvider, Provider<SettingsRepository> userProfileProvider, Provider<PasswordValidator> pinValidatorProvider, Provider<TextCodec> keyStoreProvider) {
        return new PinEntryPresenter_MembersInjector(contextProvider, pinRepositoryProvider, pinVerifierProvider, fingerprintAuthProvider, wipeDataProvider, emailResetProvider, lockProvider, lockoutStateProvider, lockManagerProvider, appDataProvider, userProfileProvider, pinValidatorProvider, keyStoreProvider);
    }

    /**
     * Assignments follow field declaration order. No setter reads another field, so the order does
     * not change the result. If one provider's get() throws, the presenter keeps the fields set
     * before it, and the later ones stay null.
     */
    @Override
    public void injectMembers(PinPresenterImpl instance) {
        // Resolved once here, so the presenter keeps this Context until it is injected again.
        injectContext(instance, this.contextProvider.get());
        injectPinRepository(instance, this.pinRepositoryProvider.get());
        injectPinVerifier(instance, this.pinVerifierProvider.get());
        injectFingerprintAuth(instance, this.fingerprintAuthProvider.get());
        // The Provider is passed instead of its get() result, so no EnabledUpdater is created
        // during injection. The presenter's wipeData calls get() each time it runs.
        injectWipeDataProvider(instance, this.wipeDataProvider);
        // Likewise deferred: sendPinResetEmail calls get() on every reset request.
        injectEmailResetProvider(instance, this.emailResetProvider);
        injectLockProvider(instance, this.lockProvider);
        // From here on, values are resolved eagerly again, like the first four.
        injectLockoutState(instance, this.lockoutStateProvider.get());
        injectLockManager(instance, this.lockManagerProvider.get());
        injectAppData(instance, this.appDataProvider.get());
        injectUserProfile(instance, this.userProfileProvider.get());
        injectPinValidator(instance, this.pinValidatorProvider.get());
        injectKeyStore(instance, this.keyStoreProvider.get());
    }

    /**
     * A plain field write with no null check. A null from a provider is stored as is and only
     * fails where the presenter later uses that field.
     */
    public static void injectContext(PinPresenterImpl instance, Context context) {
        instance.context = context;
    }

    public static void injectPinRepository(PinPresenterImpl instance, AppPreferences pinRepository) {
        instance.pinRepository = pinRepository;
    }

    public static void injectPinVerifier(PinPresenterImpl instance, PinVerifier pinVerifier) {
        instance.pinVerifier = pinVerifier;
    }

    public static void injectFingerprintAuth(PinPresenterImpl instance, PinPresenterView fingerprintAuth) {
        instance.fingerprintAuth = fingerprintAuth;
    }

    /**
     * Takes a Provider rather than an instance, matching the Provider-typed field on the
     * presenter.
     */
    public static void injectWipeDataProvider(PinPresenterImpl instance, Provider<EnabledUpdater> wipeDataProvider) {
        instance.wipeDataProvider = wipeDataProvider;
    }

    public static void injectEmailResetProvider(PinPresenterImpl instance, Provider<PinPresenterView2> emailResetProvider) {
        instance.emailResetProvider = emailResetProvider;
    }

    public static void injectLockProvider(PinPresenterImpl instance, Provider<PinCreationService> lockProvider) {
        instance.lockProvider = lockProvider;
    }

    public static void injectLockoutState(PinPresenterImpl instance, PinChecker lockoutState) {
        instance.lockoutState = lockoutState;
    }

    public static void injectLockManager(PinPresenterImpl instance, LockManager lockManager) {
        instance.lockManager = lockManager;
    }

    public static void injectAppData(PinPresenterImpl instance, PinManager appData) {
        instance.appData = appData;
    }

    public static void injectUserProfile(PinPresenterImpl instance, SettingsRepository userProfile) {
        instance.userProfile = userProfile;
    }

    public static void injectPinValidator(PinPresenterImpl instance, PasswordValidator pinValidator) {
        instance.pinValidator = pinValidator;
    }

    /**
     * The setter name follows the presenter field it fills, not the TextCodec type it receives.
     */
    public static void injectKeyStore(PinPresenterImpl instance, TextCodec keyStore) {
        instance.keyStore = keyStore;
    }
}
