/*
 * Dagger factory that returns a PaymentPresenter from TopupPaymentModule.newPaymentPresenter on
 * each get(), and throws NullPointerException if the module gives null. The presenter comes back
 * without member injection.
 */
package com.melravia.pay24.ui.topup.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopupPaymentPresenterProviderFactory implements Factory {

    private TopupPaymentModule module;

    public TopupPaymentPresenterProviderFactory(TopupPaymentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return presenter();
    }

    public PaymentPresenter presenter() {
        return providePresenter(module);
    }

    public static PaymentPresenter providePresenter(TopupPaymentModule module) {
        return Preconditions.checkNotNull(module.newPaymentPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
