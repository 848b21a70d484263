/*
 * Fills a WalletListFragment's injected fields from seven providers. injectMembers first sets the
 * two fields that belong to the base fragment through BaseFragmentInjector, then sets this
 * fragment's own fields through the static setters. Each call asks every provider for a value
 * once, so whether instances are shared between fragments depends on the providers. The static
 * setters assign package-visible fields directly, which is why this class sits in the same package
 * as the fragment.
 */
package com.melravia.pay24.ui.wallet.list;

import android.content.Context;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.terms.TermsDialogHelper;
import com.melravia.pay24.ui.view.ViewAnimator;

public final class WalletListFragmentInjector implements dagger.MembersInjector<WalletListFragment> {

    private javax.inject.Provider<AlertCallbacks> dialogHelperProvider;

    /**
     * Despite its name, this provider supplies the ViewAnimator for the base fragment.
     */
    private javax.inject.Provider<ViewAnimator> preferencesProvider;

    private javax.inject.Provider<TermsDialogHelper> termsHelperProvider;

    private javax.inject.Provider<Context> contextProvider;

    private javax.inject.Provider<Context> appContextProvider;

    private javax.inject.Provider<dagger.MembersInjector<WalletCardAdapter>> adapterFactoryProvider;

    private javax.inject.Provider<WalletListPresenter> presenterProvider;

    /**
     * Providers are stored as given, with no null checks; a null provider fails only when
     * injectMembers runs.
     */
    public WalletListFragmentInjector(javax.inject.Provider<AlertCallbacks> dialogHelperProvider, javax.inject.Provider<ViewAnimator> preferencesProvider, javax.inject.Provider<TermsDialogHelper> termsHelperProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Context> appContextProvider, javax.inject.Provider<dagger.MembersInjector<WalletCardAdapter>> adapterFactoryProvider, javax.inject.Provider<WalletListPresenter> presenterProvider) {
        this.dialogHelperProvider = dialogHelperProvider;
        this.preferencesProvider = preferencesProvider;
        this.termsHelperProvider = termsHelperProvider;
        this.contextProvider = contextProvider;
        this.appContextProvider = appContextProvider;
        this.adapterFactoryProvider = adapterFactoryProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WalletListFragment instance) {
        // Base fragment members are set before the fragment's own, so all of them are in place
        // once injectMembers returns.
        BaseFragmentInjector.injectAlertCallbacks(instance, dialogHelperProvider.get());
        BaseFragmentInjector.injectViewAnimator(instance, preferencesProvider.get());
        setTermsHelper(instance, termsHelperProvider.get());
        setContext(instance, contextProvider.get());
        setAppContext(instance, appContextProvider.get());
        // Hands over the adapter's member injector itself; the fragment applies it to each adapter
        // it builds in showCards.
        setAdapterFactory(instance, adapterFactoryProvider.get());
        setPresenter(instance, presenterProvider.get());
    }

    public static void setTermsHelper(WalletListFragment instance,
        TermsDialogHelper termsHelper) {
        instance.termsHelper = termsHelper;
    }

    public static void setContext(WalletListFragment instance, Context context) {
        instance.context = context;
    }

    public static void setAppContext(WalletListFragment instance, Context appContext) {
        instance.appContext = appContext;
    }

    public static void setAdapterFactory(WalletListFragment instance,
        dagger.MembersInjector<WalletCardAdapter> adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    /**
     * Only sets the field; attaching the fragment as the presenter's view happens later, in
     * onViewCreated.
     */
    public static void setPresenter(WalletListFragment instance, WalletListPresenter presenter) {
        instance.presenter = presenter;
    }
}
