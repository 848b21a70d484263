/*
 * Implements MembersInjector for RegistrationNotifier. It holds one Provider per dependency, and
 * injectMembers takes one value from each to set the validity calculator, provider formatter,
 * preferences and view renderer fields. The static create method builds the injector, and the
 * static setters allow each field to be assigned on its own. The notifier's constructor leaves
 * these fields unset, so this injector must run on an instance before any notify method is called.
 */
package com.lanberel.pay24.registration;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationNotifier_Factory implements MembersInjector<RegistrationNotifier> {
    private final Provider<com.melravia.validity.ValidityCalculator> accountFormatterProvider;
    private final Provider<com.melravia.pay24.ui.provider.ProviderFormatter> iconLoaderProvider;
    private final Provider<com.lanberel.pay24.data.model.AppPreferences> notificationSettingsProvider;
    private final Provider<com.melravia.pay24.ui.binder.AccountViewRenderer> labelFormatterProvider;

    public RegistrationNotifier_Factory(Provider<com.melravia.validity.ValidityCalculator> accountFormatterProvider, Provider<com.melravia.pay24.ui.provider.ProviderFormatter> iconLoaderProvider, Provider<com.lanberel.pay24.data.model.AppPreferences> notificationSettingsProvider, Provider<com.melravia.pay24.ui.binder.AccountViewRenderer> labelFormatterProvider) {
        this.accountFormatterProvider = accountFormatterProvider;
        this.iconLoaderProvider = iconLoaderProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
        this.labelFormatterProvider = labelFormatterProvider;
    }

    public static MembersInjector<RegistrationNotifier> create(Provider<com.melravia.validity.ValidityCalculator> accountFormatterProvider, Provider<com.melravia.pay24.ui.provider.ProviderFormatter> iconLoaderProvider, Provider<com.lanberel.pay24.data.model.AppPreferences> notificationSettingsProvider, Provider<com.melravia.pay24.ui.binder.AccountViewRenderer> labelFormatterProvider) {
        return new RegistrationNotifier_Factory(accountFormatterProvider, iconLoaderProvider, notificationSettingsProvider, labelFormatterProvider);
    }

    @Override
    public void injectMembers(RegistrationNotifier instance) {
        // The calculator supplies remaining minutes, the provider formatter supplies banners, the
        // preferences decide whether anything is posted, and the renderer formats amounts. Each
        // provider is asked once per injectMembers call.
        injectAccountFormatter(instance, accountFormatterProvider.get());
        injectIconLoader(instance, iconLoaderProvider.get());
        injectNotificationSettings(instance, notificationSettingsProvider.get());
        injectLabelFormatter(instance, labelFormatterProvider.get());
    }

    /**
     * Unlike the account-task injector, these setters take the notifier typed directly, so no cast
     * is involved.
     */
    public static void injectAccountFormatter(RegistrationNotifier instance, com.melravia.validity.ValidityCalculator accountFormatter) {
        instance.accountFormatter = accountFormatter;
    }

    public static void injectIconLoader(RegistrationNotifier instance, com.melravia.pay24.ui.provider.ProviderFormatter iconLoader) {
        instance.iconLoader = iconLoader;
    }

    public static void injectNotificationSettings(RegistrationNotifier instance, com.lanberel.pay24.data.model.AppPreferences notificationSettings) {
        instance.notificationSettings = notificationSettings;
    }

    public static void injectLabelFormatter(RegistrationNotifier instance, com.melravia.pay24.ui.binder.AccountViewRenderer labelFormatter) {
        instance.labelFormatter = labelFormatter;
    }
}
