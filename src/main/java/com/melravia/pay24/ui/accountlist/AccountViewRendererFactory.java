package com.melravia.pay24.ui.accountlist;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountViewRendererFactory implements Factory<AccountViewRenderer> {
    private final AccountListModule module;

    private final Provider<InvoiceViewBinder> binderProvider;

    private final Provider<MembersInjector<InvoiceViewBinder>> injectorProvider;

    public AccountViewRendererFactory(AccountListModule module, Provider<InvoiceViewBinder> binderProvider,
                                      Provider<MembersInjector<InvoiceViewBinder>> injectorProvider) {
        this.module = module;
        this.binderProvider = binderProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public AccountViewRenderer get() {
        return Preconditions.checkNotNull(module.provideAccountViewRenderer(binderProvider.get(), injectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccountViewRendererFactory create(AccountListModule module, Provider<InvoiceViewBinder> binderProvider,
                                                    Provider<MembersInjector<InvoiceViewBinder>> injectorProvider) {
        return new AccountViewRendererFactory(module, binderProvider, injectorProvider);
    }
}
