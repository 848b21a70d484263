package com.melravia.pay24.ui.terms;

import com.melravia.pay24.ui.common.CommonModule;

import dagger.MembersInjector;

/**
 * Builds an injected terms dialog helper for a screen.
 */
public final class CommonTermsModule {

    public static TermsDialogHelper provide(CommonModule module, MembersInjector<TermsDialogHelper> injector) {
        TermsDialogHelper helper = new TermsDialogHelper();
        injector.injectMembers(helper);
        return helper;
    }
}
