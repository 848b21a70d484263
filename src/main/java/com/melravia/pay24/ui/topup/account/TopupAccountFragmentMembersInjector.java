package com.melravia.pay24.ui.topup.account;

import dagger.MembersInjector;

/**
 * Sets the fields of TopupAccountFragment that its component provides.
 */
public final class TopupAccountFragmentMembersInjector {

    public static void injectPresenter(TopupAccountFragment instance, TopupAccountPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(TopupAccountFragment instance, MembersInjector<AccountPanelAdapter> adapterInjector) {
        instance.adapterInjector = adapterInjector;
    }
}
