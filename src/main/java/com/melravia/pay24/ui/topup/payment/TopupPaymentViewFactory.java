/*
 * Dagger factory for TopupPaymentView. Each get() takes a PaymentPresenter and its members
 * injector from the two providers and passes them to TopupPaymentModule.providePaymentView, which
 * injects the presenter and returns it as the view. A null result throws NullPointerException.
 */
package com.melravia.pay24.ui.topup.payment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopupPaymentViewFactory implements Factory {

    private TopupPaymentModule module;
    private javax.inject.Provider<PaymentPresenter> presenterProvider;
    private javax.inject.Provider<MembersInjector<PaymentPresenter>> membersInjectorProvider;

    public TopupPaymentViewFactory(TopupPaymentModule module, javax.inject.Provider<PaymentPresenter> presenterProvider, javax.inject.Provider<MembersInjector<PaymentPresenter>> membersInjectorProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.membersInjectorProvider = membersInjectorProvider;
    }

    @Override
    public Object get() {
        return view();
    }

    public TopupPaymentView view() {
        // The presenter provider is queried before the injector provider on every call, so each
        // view request may build a fresh presenter.
        return provideView(module, presenterProvider.get(), membersInjectorProvider.get());
    }

    public static TopupPaymentView provideView(TopupPaymentModule module,
                                               PaymentPresenter presenter,
                                     MembersInjector<PaymentPresenter> membersInjector) {
        return Preconditions.checkNotNull(module.providePaymentView(presenter, membersInjector),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
