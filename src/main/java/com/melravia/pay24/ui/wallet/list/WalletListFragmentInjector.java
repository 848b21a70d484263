package com.melravia.pay24.ui.wallet.list;

import android.content.Context;

import com.melravia.pay24.ui.alert.DialogHelper;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.terms.TermsDialogHelper;
import com.melravia.pay24.ui.view.ViewAnimator;

public final class WalletListFragmentInjector implements b.a_2<WalletListFragment> {

    private javax.a.a_2<DialogHelper> dialogHelperProvider;

    private javax.a.a_2<ViewAnimator> preferencesProvider;

    private javax.a.a_2<TermsDialogHelper> termsHelperProvider;

    private javax.a.a_2<Context> contextProvider;

    private javax.a.a_2<Context> appContextProvider;

    private javax.a.a_2<b.a_2<WalletCardAdapter>> adapterFactoryProvider;

    private javax.a.a_2<WalletListPresenter> presenterProvider;

    @Override
    public void a(WalletListFragment instance) {
        // The base fragment fields are set first, then this fragment's own; a new provider value
        // is taken for every instance.
        BaseFragmentInjector.setDialogHelper(instance, dialogHelperProvider.b());
        BaseFragmentInjector.setViewAnimator(instance, preferencesProvider.b());
        setTermsHelper(instance, termsHelperProvider.b());
        setContext(instance, contextProvider.b());
        setAppContext(instance, appContextProvider.b());
        setAdapterFactory(instance, adapterFactoryProvider.b());
        setPresenter(instance, presenterProvider.b());
    }

    public static void setTermsHelper(WalletListFragment instance,
        TermsDialogHelper termsHelper) {
        instance.termsHelper = termsHelper;
    }

    public static void setContext(WalletListFragment instance, Context context) {
        instance.context = context;
    }

    public static void setAppContext(WalletListFragment instance, Context appContext) {
        instance.appContext = appContext;
    }

    public static void setAdapterFactory(WalletListFragment instance,
        b.a_2<WalletCardAdapter> adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void setPresenter(WalletListFragment instance, WalletListPresenter presenter) {
        instance.presenter = presenter;
    }
}
