/*
 * Dagger factory that supplies an InvoiceViewBinder by calling TopupPaymentModule.newPaymentModel.
 * Each get() therefore yields a new binder, created without member injection.
 */
package com.melravia.pay24.ui.topup.payment;

import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopupPaymentModelFactory implements Factory {

    private TopupPaymentModule module;

    public TopupPaymentModelFactory(TopupPaymentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return model();
    }

    public InvoiceViewBinder model() {
        return provideModel(module);
    }

    public static InvoiceViewBinder provideModel(TopupPaymentModule module) {
        // A null from the module throws NullPointerException with this message instead of being
        // passed on.
        return Preconditions.checkNotNull(module.newPaymentModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
