/*
 * Dagger members injector that sets imageLoader on a PaymentCardBaseView. injectMembers asks the
 * provider on every call, so whether rows share one renderer depends on the provider.
 */
package com.melravia.pay24.ui.wallet.paymentcard;

import com.melravia.pay24.ui.binder.AccountViewRenderer;

public final class PaymentCardViewInjector implements dagger.MembersInjector<PaymentCardBaseView> {
    private javax.inject.Provider<AccountViewRenderer> imageLoaderProvider;

    public PaymentCardViewInjector(javax.inject.Provider<AccountViewRenderer> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(PaymentCardBaseView instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    public static void injectImageLoader(PaymentCardBaseView instance,
        AccountViewRenderer imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
