package com.melravia.pay24.ui.topup.account;

import dagger.MembersInjector;

/**
 * The top-up account list's presenter, injected before it is handed out.
 */
public class TopupAccountModule {

    public TopupAccountPresenterImpl providePresenterImpl() {
        return new TopupAccountPresenterImpl();
    }

    public TopupAccountPresenter providePresenter(TopupAccountPresenterImpl presenter,
                                                  MembersInjector<TopupAccountPresenterImpl> injector) {
        injector.injectMembers(presenter);
        return presenter;
    }
}
