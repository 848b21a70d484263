/*
 * Fills the injectable fields of a form fragment from five providers, drawing one value from each
 * provider on every injectMembers call. Alert callbacks and the view animator go through the
 * shared BaseFragmentInjector. The presenter, context and account renderer are assigned directly
 * to the fragment's package-visible fields by static helpers that another injector can call
 * without an instance.
 */
package com.melravia.pay24.ui.invoice.config;

import android.content.Context;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InvoiceConfigFragmentMembersInjector implements MembersInjector<InvoiceConfigFormFragment> {
    private Provider<AlertCallbacks> alertCallbacksProvider;
    private Provider<ViewAnimator> viewAnimatorProvider;
    private Provider<ConfigPresenter> presenterProvider;
    private Provider<Context> contextProvider;
    private Provider<AccountViewRenderer> accountViewRendererProvider;

    public InvoiceConfigFragmentMembersInjector(Provider<AlertCallbacks> alertCallbacksProvider, Provider<ViewAnimator> viewAnimatorProvider, Provider<ConfigPresenter> presenterProvider, Provider<Context> contextProvider, Provider<AccountViewRenderer> accountViewRendererProvider) {
        this.alertCallbacksProvider = alertCallbacksProvider;
        this.viewAnimatorProvider = viewAnimatorProvider;
        this.presenterProvider = presenterProvider;
        this.contextProvider = contextProvider;
        this.accountViewRendererProvider = accountViewRendererProvider;
    }


    @Override
    public void injectMembers(final InvoiceConfigFormFragment instance) {
        // Base fragment fields are filled first, then the form's own; each provider's get() runs
        // once per injection.
        BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider.get());
        BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectContext(instance, contextProvider.get());
        injectAccountViewRenderer(instance, accountViewRendererProvider.get());
    }

    /**
     * Direct field assignment works only because the field is package-visible and this class is in
     * the same package.
     */
    public static void injectPresenter(final InvoiceConfigFormFragment instance, final ConfigPresenter proxyValue) {
        instance.presenter = proxyValue;
    }

    public static void injectContext(final InvoiceConfigFormFragment instance, final Context proxyValue) {
        instance.context = proxyValue;
    }

    public static void injectAccountViewRenderer(final InvoiceConfigFormFragment instance, final AccountViewRenderer proxyValue) {
        instance.accountViewRenderer = proxyValue;
    }
}
