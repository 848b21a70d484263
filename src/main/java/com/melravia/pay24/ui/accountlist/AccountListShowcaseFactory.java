package com.melravia.pay24.ui.accountlist;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class AccountListShowcaseFactory {

    public static AccountListShowcase provideShowcasePresenter(AccountListModule module, MembersInjector<AccountListShowcase> injector) {
        return Preconditions.checkNotNull(module.provideShowcasePresenter(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
