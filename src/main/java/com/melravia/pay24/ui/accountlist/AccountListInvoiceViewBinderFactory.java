package com.melravia.pay24.ui.accountlist;

import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountListInvoiceViewBinderFactory implements Factory<InvoiceViewBinder> {
    private final AccountListModule module;

    public AccountListInvoiceViewBinderFactory(AccountListModule module) {
        this.module = module;
    }

    @Override
    public InvoiceViewBinder get() {
        return Preconditions.checkNotNull(module.provideInvoiceViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccountListInvoiceViewBinderFactory create(AccountListModule module) {
        return new AccountListInvoiceViewBinderFactory(module);
    }
}
