/*
 * Fills the injectable fields of a TopupPaymentFragment from six javax.inject providers kept since
 * construction. injectMembers asks each provider for one instance per call and passes it on. The
 * alert callbacks and view animator go through BaseFragmentInjector. The static methods here
 * assign the presenter, amountFormatterHelper, paymentMethodRenderer and context fields directly.
 * Those static setters can also be called on their own with instances that already exist.
 */
package com.melravia.pay24.ui.topup.payment;

import android.content.Context;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.provider.ProviderFormatter;

public final class TopupPaymentFragmentInjector implements dagger.MembersInjector<TopupPaymentFragment> {

    private javax.inject.Provider<com.melravia.pay24.ui.alert.AlertCallbacks> alertCallbacksProvider;
    private javax.inject.Provider<com.melravia.pay24.ui.view.ViewAnimator> viewAnimatorProvider;
    private javax.inject.Provider<TopupPaymentView> viewProvider;
    private javax.inject.Provider<com.melravia.pay24.ui.binder.AccountViewRenderer> accountRendererProvider;
    private javax.inject.Provider<com.melravia.pay24.ui.provider.ProviderFormatter> providerFormatterProvider;
    private javax.inject.Provider<Context> contextProvider;

    public TopupPaymentFragmentInjector(
            javax.inject.Provider<com.melravia.pay24.ui.alert.AlertCallbacks> alertCallbacksProvider,
            javax.inject.Provider<com.melravia.pay24.ui.view.ViewAnimator> viewAnimatorProvider,
            javax.inject.Provider<TopupPaymentView> viewProvider,
            javax.inject.Provider<com.melravia.pay24.ui.binder.AccountViewRenderer> accountRendererProvider,
            javax.inject.Provider<com.melravia.pay24.ui.provider.ProviderFormatter> providerFormatterProvider,
            javax.inject.Provider<Context> contextProvider) {
        this.alertCallbacksProvider = alertCallbacksProvider;
        this.viewAnimatorProvider = viewAnimatorProvider;
        this.viewProvider = viewProvider;
        this.accountRendererProvider = accountRendererProvider;
        this.providerFormatterProvider = providerFormatterProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(TopupPaymentFragment topupPaymentFragment) {
        // Base fragment fields are set before the fragment's own. Every call to injectMembers
        // invokes get() once on each provider, so whether the fragment gets a shared or a fresh
        // instance depends on how those providers were built.
        com.melravia.pay24.ui.common.BaseFragmentInjector.injectAlertCallbacks(topupPaymentFragment, alertCallbacksProvider.get());
        com.melravia.pay24.ui.common.BaseFragmentInjector.injectViewAnimator(topupPaymentFragment, viewAnimatorProvider.get());
        injectPresenter(topupPaymentFragment, viewProvider.get());
        injectModel(topupPaymentFragment, providerFormatterProvider.get());
        injectRenderer(topupPaymentFragment, accountRendererProvider.get());
        injectContext(topupPaymentFragment, contextProvider.get());
    }

    /**
     * Assigns the field directly, so the field must stay reachable from this package. The argument
     * is stored as given, with no null check.
     */
    public static void injectPresenter(TopupPaymentFragment instance,
                                       TopupPaymentView presenter) {
        instance.presenter = presenter;
    }

    /**
     * The ProviderFormatter instance is stored in amountFormatterHelper, and no other field is
     * touched.
     */
    public static void injectModel(TopupPaymentFragment instance, ProviderFormatter model) {
        instance.amountFormatterHelper = model;
    }

    public static void injectRenderer(TopupPaymentFragment instance,
                                      AccountViewRenderer renderer) {
        instance.paymentMethodRenderer = renderer;
    }

    public static void injectContext(TopupPaymentFragment instance, Context context) {
        instance.context = context;
    }
}
