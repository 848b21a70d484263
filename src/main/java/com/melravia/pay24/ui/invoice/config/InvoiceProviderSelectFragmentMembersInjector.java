/*
 * Dagger members injector for InvoiceProviderSelectFragment. It holds one provider per dependency,
 * and each injectMembers call fetches a value from every provider and writes it into the fragment.
 * The base fragment's alert callbacks and view animator are set first through
 * BaseFragmentInjector, then the context, the presenter and the adapter injector. The static
 * inject methods can also be called on their own to set a single field.
 */
package com.melravia.pay24.ui.invoice.config;

import android.content.Context;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InvoiceProviderSelectFragmentMembersInjector
    implements MembersInjector<InvoiceProviderSelectFragment>
{
    /**
     * The providers are asked for values only inside injectMembers, so their scoping decides
     * whether fragments share instances.
     */
    private Provider<AlertCallbacks> alertCallbacksProvider;
    private Provider<ViewAnimator> viewAnimatorProvider;
    private Provider<Context> contextProvider;
    private Provider<InvoiceProviderSelectPresenter> presenterProvider;
    /**
     * Supplies an injector, not an adapter; the fragment applies it to each adapter it builds.
     */
    private Provider<MembersInjector<InvoiceProviderAdapter>> adapterProvider;

    public InvoiceProviderSelectFragmentMembersInjector(
            Provider<AlertCallbacks> alertCallbacksProvider,
            Provider<ViewAnimator> viewAnimatorProvider,
            Provider<Context> contextProvider,
            Provider<InvoiceProviderSelectPresenter> presenterProvider,
            Provider<MembersInjector<InvoiceProviderAdapter>> adapterProvider) {
        this.alertCallbacksProvider = alertCallbacksProvider;
        this.viewAnimatorProvider = viewAnimatorProvider;
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<InvoiceProviderSelectFragment> create(
            Provider<AlertCallbacks> alertCallbacksProvider,
            Provider<ViewAnimator> viewAnimatorProvider,
            Provider<Context> contextProvider,
            Provider<InvoiceProviderSelectPresenter> presenterProvider,
            Provider<MembersInjector<InvoiceProviderAdapter>> adapterProvider) {
        return new InvoiceProviderSelectFragmentMembersInjector(
                alertCallbacksProvider, viewAnimatorProvider, contextProvider, presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(InvoiceProviderSelectFragment instance) {
        // Base-class fields come first, then this class's own; all five are set before
        // injectMembers returns.
        BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider.get());
        BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider.get());
        injectContext(instance, contextProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAdapterProvider(instance, adapterProvider.get());
    }

    /**
     * Each of these writes a package-private field directly without a null check, so a null value
     * from a provider is stored as null.
     */
    public static void injectContext(InvoiceProviderSelectFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectPresenter(InvoiceProviderSelectFragment instance, InvoiceProviderSelectPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapterProvider(InvoiceProviderSelectFragment instance, MembersInjector<InvoiceProviderAdapter> adapterProvider) {
        instance.adapterProvider = adapterProvider;
    }

}
