/*
 * Dagger members injector for InvoiceDetailFragment2: injectMembers takes one value from each of
 * its six providers and assigns it. The alert callbacks and view animator are set through
 * BaseFragmentInjector's helpers for the base-class fields, and the rest through the static
 * methods here.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.content.Context;

import dagger.MembersInjector;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

import javax.inject.Provider;

public final class InvoiceDetailFragmentInjector implements MembersInjector<InvoiceDetailFragment2> {
    private Provider<AlertCallbacks> dialogFactoryProvider;
    private Provider<ViewAnimator> progressControllerProvider;
    private Provider<Context> contextProvider;
    private Provider<InvoiceDetailPresenter> presenterProvider;
    private Provider<AccountViewRenderer> detailBindingProvider;
    /**
     * The application context has its own provider, separate from contextProvider, so the two can
     * be bound to different contexts.
     */
    private Provider<Context> appContextProvider;

    public InvoiceDetailFragmentInjector(Provider<AlertCallbacks> dialogFactoryProvider,
            Provider<ViewAnimator> progressControllerProvider, Provider<Context> contextProvider,
            Provider<InvoiceDetailPresenter> presenterProvider,
            Provider<AccountViewRenderer> detailBindingProvider, Provider<Context> appContextProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.progressControllerProvider = progressControllerProvider;
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.detailBindingProvider = detailBindingProvider;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public void injectMembers(InvoiceDetailFragment2 instance) {
        // Each provider's get runs once per injection, so whether the fragment gets a shared
        // object or a new one depends on how that provider is bound.
        BaseFragmentInjector.injectAlertCallbacks(instance, dialogFactoryProvider.get());
        BaseFragmentInjector.injectViewAnimator(instance, progressControllerProvider.get());
        injectContext(instance, contextProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectDetailBinding(instance, detailBindingProvider.get());
        injectAppContext(instance, appContextProvider.get());
    }

    /**
     * These static assignments work because the fragment's fields are package-private and this
     * class is in the same package; each one can also be called on its own to set a single field.
     */
    public static void injectContext(InvoiceDetailFragment2 instance, Context context) {
        instance.context = context;
    }

    public static void injectPresenter(InvoiceDetailFragment2 instance, InvoiceDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDetailBinding(InvoiceDetailFragment2 instance, AccountViewRenderer detailBinding) {
        instance.detailBinding = detailBinding;
    }

    public static void injectAppContext(InvoiceDetailFragment2 instance, Context appContext) {
        instance.appContext = appContext;
    }
}
