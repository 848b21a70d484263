package com.melravia.pay24.ui.wallet.paymentcard;

import com.melravia.pay24.ui.binder.AccountViewRenderer;

/**
 * Sets the renderer that bind relies on for icons and holder text.
 */
public final class PaymentCardViewInjector implements b.a_2<PaymentCardBaseView> {
    private javax.a.a_2<AccountViewRenderer> imageLoaderProvider;

    @Override
    public void a(PaymentCardBaseView instance) {
        // A new renderer is taken from the provider on each injection.
        injectImageLoader(instance, imageLoaderProvider.b());
    }

    public static void injectImageLoader(PaymentCardBaseView instance,
        AccountViewRenderer imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
