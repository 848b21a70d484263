/*
 * Dagger factory that asks the module for an InvoiceViewBinder on every get; the module builds a
 * new one each time, and a null result throws a NullPointerException.
 */
package com.melravia.pay24.ui.invoice.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melravia.pay24.ui.binder.InvoiceViewBinder;

public final class InvoiceDetailModelFactory implements Factory {
    private InvoiceDetailModule module;

    public InvoiceDetailModelFactory(InvoiceDetailModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return createModel();
    }

    public InvoiceViewBinder createModel() {
        return requireModel(module);
    }

    public static InvoiceViewBinder requireModel(InvoiceDetailModule module) {
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
