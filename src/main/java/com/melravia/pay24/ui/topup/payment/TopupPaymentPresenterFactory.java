/*
 * Dagger factory for the AccountViewRenderer. Each get() obtains an InvoiceViewBinder and its
 * members injector from the two providers. It then lets TopupPaymentModule.providePaymentPresenter
 * inject the binder and return it, so the renderer handed out is the injected binder instance
 * itself.
 */
package com.melravia.pay24.ui.topup.payment;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopupPaymentPresenterFactory implements Factory {

    private TopupPaymentModule module;
    private javax.inject.Provider<InvoiceViewBinder> paymentModelProvider;
    private javax.inject.Provider<MembersInjector<InvoiceViewBinder>> membersInjectorProvider;

    public TopupPaymentPresenterFactory(TopupPaymentModule module, javax.inject.Provider<InvoiceViewBinder> paymentModelProvider, javax.inject.Provider<MembersInjector<InvoiceViewBinder>> membersInjectorProvider) {
        this.module = module;
        this.paymentModelProvider = paymentModelProvider;
        this.membersInjectorProvider = membersInjectorProvider;
    }

    @Override
    public Object get() {
        return presenter();
    }

    public AccountViewRenderer presenter() {
        // Both providers are queried on every call, binder first and then the injector, before the
        // module method runs.
        return providePaymentPresenter(module, paymentModelProvider.get(), membersInjectorProvider.get());
    }

    public static AccountViewRenderer providePaymentPresenter(TopupPaymentModule
                                                                    module,
                                                            InvoiceViewBinder paymentModel,
                                                            MembersInjector<InvoiceViewBinder> membersInjector) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.providePaymentPresenter(paymentModel, membersInjector),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
