/*
 * Fills the injectable fields of a provider-picker fragment from five providers, drawing one value
 * from each on every injectMembers call. Alert callbacks and the view animator go through the
 * shared BaseFragmentInjector, and the context, presenter and adapter injector are assigned
 * directly to package-visible fields by static helpers. The adapter provider yields a
 * MembersInjector for InvoiceProviderAdapter, not an adapter.
 */
package com.melravia.pay24.ui.invoice.config;

import android.content.Context;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InvoiceProviderSelectFragmentMembersInjector2 implements MembersInjector<InvoiceProviderPickerFragment> {
    private Provider<AlertCallbacks> alertCallbacksProvider;
    private Provider<ViewAnimator> viewAnimatorProvider;
    private Provider<Context> contextProvider;
    private Provider<InvoiceProviderSelectPresenter> presenterProvider;
    private Provider<MembersInjector<InvoiceProviderAdapter>> adapterProvider;

    public InvoiceProviderSelectFragmentMembersInjector2(final Provider<AlertCallbacks> alertCallbacksProvider,
            final Provider<ViewAnimator> viewAnimatorProvider, final Provider<Context> contextProvider,
            final Provider<InvoiceProviderSelectPresenter> presenterProvider,
            final Provider<MembersInjector<InvoiceProviderAdapter>> adapterProvider) {
        this.alertCallbacksProvider = alertCallbacksProvider;
        this.viewAnimatorProvider = viewAnimatorProvider;
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }


    @Override
    public void injectMembers(final InvoiceProviderPickerFragment instance) {
        // Base fragment fields are filled first, then the picker's own fields.
        BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider.get());
        BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider.get());
        injectContext(instance, contextProvider.get());
        injectPresenter(instance, presenterProvider.get());
        // The fragment receives a MembersInjector<InvoiceProviderAdapter>, stored in its
        // adapterProvider field, rather than an adapter instance.
        injectAdapterProvider(instance, adapterProvider.get());
    }

    public static void injectContext(final InvoiceProviderPickerFragment instance, final Context proxyValue) {
        instance.context = proxyValue;
    }

    public static void injectPresenter(final InvoiceProviderPickerFragment instance, final InvoiceProviderSelectPresenter proxyValue) {
        instance.presenter = proxyValue;
    }

    /**
     * Direct assignment works only because the field is package-visible and this class is in the
     * same package.
     */
    public static void injectAdapterProvider(final InvoiceProviderPickerFragment instance, final MembersInjector<InvoiceProviderAdapter> proxyValue) {
        instance.adapterProvider = proxyValue;
    }
}
