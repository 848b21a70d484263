/*
 * Supplies the presenter implementation to Dagger by asking the module for it with no arguments; a
 * null result raises a NullPointerException with the fixed message rather than being returned.
 */
package com.melravia.pay24.ui.topup.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopupAccountPresenterImplFactory implements Factory {
    private TopupAccountModule module;

    public TopupAccountPresenterImplFactory(TopupAccountModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providePresenterImpl();
    }

    public TopupAccountPresenterImpl providePresenterImpl() {
        return providePresenterImpl(module);
    }

    public static TopupAccountPresenterImpl providePresenterImpl(TopupAccountModule module) {
        return Preconditions.checkNotNull(module.providePresenterImpl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
