package com.melravia.pay24.ui.wallet.list;

import dagger.MembersInjector;

/**
 * Builds the presenter in two steps: plain construction, then field injection.
 */
public class WalletListModule {
    public WalletListPresenterImpl createPresenterImpl() {
        return new WalletListPresenterImpl();
    }

    /**
     * Injection happens before the presenter is handed out, so its providers and connectivity are
     * set by the time anyone can call start or onRefresh.
     */
    public WalletListPresenter providePresenter(
            WalletListPresenterImpl presenterImpl,
            MembersInjector<WalletListPresenterImpl> injector) {
        injector.injectMembers(presenterImpl);
        return presenterImpl;
    }
}
