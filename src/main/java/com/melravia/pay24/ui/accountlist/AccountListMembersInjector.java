package com.melravia.pay24.ui.accountlist;

import android.content.Context;

import com.lanberel.pay24.PinManager;

/**
 * Sets the fields of AccountListActivity that its component provides.
 */
public final class AccountListMembersInjector {

    public static void injectAppContext(AccountListActivity instance, Context appContext) {
        instance.appContext = appContext;
    }

    public static void injectSettings(AccountListActivity instance, PinManager settings) {
        instance.settings = settings;
    }

    public static void injectPresenter(AccountListActivity instance, AccountListShowcase presenter) {
        instance.presenter = presenter;
    }
}
